package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import kotlin.Unit;

/**
 * The sales-by-clients screen's setup once its business has loaded: the shared report setup, its
 * row list kept as the screen's adapter. kind is the call site's tag.
 */
public final class SalesByClientsHandler implements Provider2 {
    public final SalesByClientsActivity activity;
    public final int kind;

    public SalesByClientsHandler(SalesByClientsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        SalesByClientsActivity a = activity;
        a.adapter = ReportScreenSetup.setup(a, a.business, a.currencies, a.binding,
                (SummaryViewModel) a.summaryViewModel.getValue(), (AmountFormatter) a.clientViewModel.getValue(),
                () -> a.reportFilter, filter -> {
                    a.applyFilter(filter);
                    return Unit.INSTANCE;
                }, 2);
        // The period shown, which a cancelled custom range puts back (MenuActionHandler 9).
        a.currencyCode = a.binding.tvReportDays.getText().toString();
        ReportScreenSetup.header(a, a.reportPrint, R.string.text_sales_by_clients, a.business, R.string.text_client, R.string.text_invoices);
        return Unit.INSTANCE;
    }
}
