package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesReportActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The sales report screen's setup once its business has loaded (SettingsLoadedCallback runs it):
 * the business currency from the currency list, the client and item lists, the currency dropdown
 * (the currencies of the business's invoices and expenses), the period dropdown, the locks, and
 * the first report over the default period (last 30 days). kind is the call site's tag.
 */
public final class SettingsCallback implements Function0<Object> {
    public final SalesReportActivity activity;
    public final int kind;

    public SettingsCallback(SalesReportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SalesReportActivity a = activity;
        if (a.currencyInfos.isEmpty()) {
            a.currencyInfos.addAll(new CurrencyRepository(a).getCurrencyList());
        }
        String code = a.business.getCurrencyInfo().getCurrencyCode();
        useCurrency(code);
        AmountFormatter formatter = (AmountFormatter) a.appSettingsViewModel.getValue();
        a.clientSalesAdapter = new SalesByClientAdapter(formatter, a.business.getCurrencyInfo());
        a.itemSalesAdapter = new SalesByClientAdapter(formatter, a.business.getCurrencyInfo());
        ((RecyclerView) a.binding.recyclerViewClientSales).setAdapter(a.clientSalesAdapter);
        ((RecyclerView) a.binding.recyclerViewItemSales).setAdapter(a.itemSalesAdapter);

        a.binding.tvCurrencyCode.setText(code, false);
        SummaryViewModel summary = (SummaryViewModel) a.paymentViewModel.getValue();
        LiveEvent codes = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(summary), kotlinx.coroutines.Dispatchers.getIO(), null,
                new CurrencyListTask(summary, a.business.getBusinessId(), codes, code, null), 2);
        codes.observe(a, new ActionConsumer(17, value -> {
            List<?> list = (List<?>) value;
            String[] items = list.toArray(new String[0]);
            a.binding.tvCurrencyCode.setSimpleItems(items);
            a.binding.tvCurrencyCode.setOnItemClickListener((parent, view, position, id) -> {
                useCurrency(items[position]);
                ReportFilter filter = a.reportFilter;
                filter.setCurrencyCode(items[position]);
                a.applyFilter(filter);
            });
            return Unit.INSTANCE;
        }));

        String[] days = a.getResources().getStringArray(R.array.report_days);
        a.binding.tvReportDays.setSimpleItems(days);
        a.binding.tvReportDays.setText(days[1], false);
        a.reportDaysSelection = days[1];
        a.binding.tvReportDays.setOnItemClickListener(new SpinnerItemListener(8, days, a));
        a.updateChartVisibility();
        a.applyFilter(ReportScreenSetup.lastThirtyDays(days[1], code));
        return Unit.INSTANCE;
    }

    /** The business follows the chosen currency (its code, country and symbol). */
    private void useCurrency(String code) {
        CurrencyInfo info = activity.findCurrencyByCode(code);
        if (info != null) {
            activity.business.setCurrencyInfo(activity.business.getCurrencyInfo().copyCountryCodeAndSymbol(info));
        }
    }
}
