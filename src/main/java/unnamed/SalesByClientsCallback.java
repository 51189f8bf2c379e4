/*
 * A Kotlin Function1 that delivers results to a SalesByClientsActivity, choosing the handling by
 * type code and returning Unit when it completes. Code 0 shows a total amount and an invoice
 * count, and code 1 fills the client list and the report rows. Code 2 starts the given Intent, and
 * any other code shares the report.
 */
package unnamed;

import kotlin.Unit;
import android.content.Intent;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SalesByClientsCallback implements Function1 {
   public final int                  type;
   public final SalesByClientsActivity activity;

   public SalesByClientsCallback(SalesByClientsActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int type = this.type;
      Unit unit = Unit.INSTANCE;
      SalesByClientsActivity activity = this.activity;
      switch (type) {
         case 0: {
            // Expects a DataPair holding a BigDecimal total and a Number count. The total is
            // formatted by the client view model's AmountFormatter with the business's currency
            // info.
            DataPair pair = (DataPair) value;
            SalesItemsBinding binding = activity.binding;
            if (binding != null) {
               binding.totalAmount.setText(
                  AmountFormatter.format((AmountFormatter) activity.clientViewModel.getValue(), (BigDecimal) pair.first, activity.business.getCurrencyInfo())
               );
               int count = ((Number) pair.second).intValue();
               binding = activity.binding;
               if (binding != null) {
                  StringBuilder text = new StringBuilder();
                  text.append(count);
                  text.append(" ");
                  // The singular text is used only for exactly 1, so both 0 and 2 take the plural;
                  // for example, count 2 gives "2 " followed by text_invoices.
                  text.append(activity.getString(count == 1 ? R.string.text_invoice : R.string.text_invoices));
                  binding.invoiceCount.setText(text.toString());
                  return unit;
               }
            }

            // Reached only when the binding is null at either check, and it always throws.
            Intrinsics.throwUninitialized("binding");
            throw null;
         }
         case 1: {
            DataPair pair = (DataPair) value;
            // Progress is hidden before the list updates. If no adapter exists yet, the list step
            // is skipped, but the report rows are still replaced.
            activity.hideProgress();
            SalesByClientAdapter adapter = activity.adapter;
            if (adapter != null) {
               adapter.setClients((List) pair.second);
            }

            ReportState report = activity.reportPrinter;
            List rows = (List) pair.second;
            report.getClass();
            rows.getClass();
            // Clearing before addAll replaces the report's rows instead of appending, so repeated
            // results never duplicate them.
            ArrayList items = report.items;
            items.clear();
            items.addAll(rows);
            return unit;
         }
         case 2:
            activity.startActivity((Intent) value);
            return unit;
         default: {
            Context2 option = (Context2) value;
            option.getClass();
            // The value must be a Context2 (how to share). The report is shared with a follow-up callback.
            activity.shareReport(option, new ShareCallback(activity, 1));
            return unit;
         }
      }
   }
}
