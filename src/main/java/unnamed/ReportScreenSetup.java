package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportColumns;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The setup the clients and items report screens share once their business has loaded: the
 * business currency taken from the currency list (the filter's currency first), the row list, the
 * currency dropdown (the codes of the business's invoices and expenses), the period dropdown (the
 * SpinnerItemListener of periodKind: 2 clients, 4 items), and the first report (the
 * filter the screen was opened with, else the last 30 days).
 */
public final class ReportScreenSetup {
    private ReportScreenSetup() {
    }

    public static SalesByClientAdapter setup(BaseActivity activity, Business business, List<CurrencyInfo> currencies,
            SalesItemsBinding binding, SummaryViewModel summary, AmountFormatter formatter,
            Function0<ReportFilter> current, Function1<ReportFilter, ?> apply, int periodKind) {
        if (currencies.isEmpty()) {
            currencies.addAll(new CurrencyRepository(activity).getCurrencyList());
        }
        ReportFilter saved = current.invoke();
        String code = saved != null ? saved.getCurrencyCode() : business.getCurrencyInfo().getCurrencyCode();
        useCurrency(business, currencies, code);
        SalesByClientAdapter adapter = new SalesByClientAdapter(formatter, business.getCurrencyInfo());
        binding.recyclerView.setAdapter(adapter);

        binding.tvCurrencyCode.setText(code, false);
        LiveEvent codes = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(summary), kotlinx.coroutines.Dispatchers.getIO(), null,
                new CurrencyListTask(summary, business.getBusinessId(), codes, code, null), 2);
        codes.observe((LifecycleOwner) activity, new ActionConsumer(17, value -> {
            String[] items = ((List<?>) value).toArray(new String[0]);
            binding.tvCurrencyCode.setSimpleItems(items);
            binding.tvCurrencyCode.setOnItemClickListener((parent, view, position, id) -> {
                useCurrency(business, currencies, items[position]);
                adapter.currency = business.getCurrencyInfo();
                ReportFilter filter = current.invoke();
                if (filter != null) {
                    filter.setCurrencyCode(items[position]);
                    apply.invoke(filter);
                }
            });
            return Unit.INSTANCE;
        }));

        String[] days = activity.getResources().getStringArray(R.array.report_days);
        binding.tvReportDays.setSimpleItems(days);
        ReportFilter first = saved != null ? saved : lastThirtyDays(days[1], code);
        binding.tvReportDays.setText(first.getReportDaysSelection(), false);
        binding.tvReportDays.setOnItemClickListener(new SpinnerItemListener(periodKind, days, activity));
        apply.invoke(first);
        return adapter;
    }

    /** The report screens' first period, the periods' second: the last 30 days. */
    public static ReportFilter lastThirtyDays(String label, String code) {
        DateRange range = SalesByClientsActivity.defaultDateRange();
        return new ReportFilter(range.start, DateRanges.endOfDay(range.end), code, 1, label);
    }

    /** The business follows the chosen currency (its code, country and symbol). */
    public static void useCurrency(Business business, List<CurrencyInfo> currencies, String code) {
        for (CurrencyInfo info : currencies) {
            if (java.util.Objects.equals(info.getCurrencyCode(), code)) {
                business.setCurrencyInfo(business.getCurrencyInfo().copyCountryCodeAndSymbol(info));
                return;
            }
        }
    }

    /**
     * The shared report's header and column titles, as SalesByTimeTask gives the time report's: the
     * title, the business (in demo mode a placeholder), then a row's name, count, percentage and sales.
     */
    public static void header(BaseActivity activity, ReportPrint report, int title, Business business, int name, int count) {
        report.getReportHeader().setReportTitle(activity.getString(title));
        // Demo mode prints a fixed placeholder instead of reading the business name.
        boolean demo = activity.getIntent().getBooleanExtra("is_demo_mode", false);
        report.getReportHeader().setBusinessName(demo ? "Your Business Name" : business.getBusinessName());
        ReportColumns titles = report.getReportColumnsTitles();
        titles.setReportColumnFirst(activity.getString(name));
        titles.setReportColumnSecond(activity.getString(count));
        titles.setReportColumnThird(activity.getString(R.string.text_percentage));
        titles.setReportColumnFourth(activity.getString(R.string.text_sales));
        report.getReportColumnsTotals().setReportColumnFirst(activity.getString(R.string.text_total));
    }
}
