package unnamed;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;

import java.math.BigDecimal;

/**
 * The invoice's advance-payment dialog. It is built by CrashlyticsFileStore's kind 2 constructor;
 * this names it and hands on its dialog.
 */
public final class AdvancePaymentDialog {
    public final CrashlyticsFileStore holder;
    public final Object dialog;

    public AdvancePaymentDialog(CreateOrEditInvoiceActivity activity, CurrencyInfo currency, BigDecimal advanceAmount,
            AmountFormatter amountFormatter, BigDecimal grandTotal, CreateOrEditInvoiceCallback callback) {
        this.holder = new CrashlyticsFileStore(activity, currency, advanceAmount, amountFormatter, grandTotal, callback);
        this.dialog = holder.priorityReportsDir;
    }
}
