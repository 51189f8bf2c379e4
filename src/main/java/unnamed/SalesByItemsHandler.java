package unnamed;

import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import kotlin.Unit;

/**
 * The sales-by-items screen's setup once its business has loaded (SettingsLoadedCallback runs it):
 * the shared report setup, its row list kept as the screen's reportView. kind is the call site's
 * tag.
 */
public final class SalesByItemsHandler implements Provider2 {
    public final SalesByItemsActivity activity;
    public final int kind;

    public SalesByItemsHandler(SalesByItemsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        SalesByItemsActivity a = activity;
        a.reportView = ReportScreenSetup.setup(a, a.business, a.currencies, a.binding,
                (SummaryViewModel) a.settingsViewModel.getValue(), (AmountFormatter) a.summaryViewModel.getValue(),
                () -> a.reportFilter, filter -> {
                    a.applyFilter(filter);
                    return Unit.INSTANCE;
                }, 4);
        // The period shown, which a cancelled custom range puts back (MenuActionHandler 10).
        a.reportTitle = a.binding.tvReportDays.getText().toString();
        ReportScreenSetup.header(a, a.reportPrint, R.string.text_sales_by_items, a.business, R.string.text_item, R.string.text_qty);
        return Unit.INSTANCE;
    }
}
