/*
 * One callback class serving several actions of the sales report screen. caseId is fixed at
 * construction; it selects the action and decides which type the argument to invoke is cast to.
 * Every case returns Unit. The two summary cases fail when the activity's binding is not set yet.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;

import java.math.BigDecimal;

public final class SalesReportActionHandler implements Invokable, Function1Callback<Object, Object> {
    /**
     * 0 opens the report from a menu item and 1 launches an intent through the result launcher. 2
     * handles a Boolean dialog answer, and 3 and 4 fill the total and paid summaries from a pair.
     * Any other value starts the intent as an activity.
     */
    public final int caseId;
    public final SalesReportActivity activity;

    public SalesReportActionHandler(SalesReportActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object argument) {
        int caseId = this.caseId;
        kotlin.Unit noValue = kotlin.Unit.INSTANCE;
        SalesReportActivity activity = this.activity;
        switch (caseId) {
            case 0: {
                MenuItem it = (MenuItem)argument;
                activity.getClientSalesViewModel().openReportActivity(SalesReportActivity.class, null, true);
                return noValue;
            }
            case 1: {
                Intent intent = (Intent)argument;
                ActivityResultLauncher2 resultLauncher = activity.resultLauncher;
                resultLauncher.launch(intent);
                return noValue;
            }
            case 2: {
                boolean showWatermark = (boolean)(((Boolean)argument));
                PreferenceEditor editor = (PreferenceEditor) activity.getViewModel().preferences.prefs.edit();
                // The flag is saved before the argument is checked, so it is recorded whichever
                // answer was given.
                editor.putBoolean("report_demo_dialog_displayed", true);
                editor.apply();
                // Only a true argument goes on to open the report activity.
                if(showWatermark) {
                    activity.getClientSalesViewModel().openReportActivity(SalesReportActivity.class, null, true);
                }
                return noValue;
            }
            case 3: {
                DataPair result = (DataPair)argument;
                SalesReportBinding binding = activity.binding;
                if(binding != null) {
                    // result.first is a BigDecimal amount, formatted with the app settings and the
                    // business currency. result.second is a Number used as the invoice count.
                    binding.totalAmountView.setText(AmountFormatter.format((AmountFormatter) activity.appSettingsViewModel.getValue(), ((BigDecimal)result.first), activity.business.getCurrencyInfo()));
                    // The binding is read again before the count line is set, and a null at either
                    // read ends in throwUninitialized.
                    SalesReportBinding currentBinding = activity.binding;
                    if(currentBinding != null) {
                        TextView countView = currentBinding.totalCountView;
                        // A count of 1 takes the singular invoice string, and any other count,
                        // including 0, takes the plural. For example, 3 gives "3 " followed by the
                        // plural text.
                        countView.setText(((Number)result.second).intValue() + " " + (((Number)result.second).intValue() == 1 ? activity.getString(R.string.text_invoice) : activity.getString(R.string.text_invoices)));
                        return noValue;
                    }
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            case 4: {
                DataPair paidResult = (DataPair)argument;
                SalesReportBinding binding = activity.binding;
                if(binding != null) {
                    // Same steps as case 3, but writes to the paid amount and paid count views.
                    binding.paidAmountView.setText(AmountFormatter.format((AmountFormatter) activity.appSettingsViewModel.getValue(), ((BigDecimal)paidResult.first), activity.business.getCurrencyInfo()));
                    SalesReportBinding currentBinding = activity.binding;
                    if(currentBinding != null) {
                        TextView countView = currentBinding.paidCountView;
                        countView.setText(((Number)paidResult.second).intValue() + " " + (((Number)paidResult.second).intValue() == 1 ? activity.getString(R.string.text_invoice) : activity.getString(R.string.text_invoices)));
                        return noValue;
                    }
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                RuntimeChecks.throwUninitialized("binding");
                throw null;
            }
            default: {
                Intent intent = (Intent)argument;
                activity.startActivity(intent);
                return noValue;
            }
        }
    }
}
