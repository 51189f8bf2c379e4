/*
 * Shows the sales-trending report screen, with a line chart, a list, a date range and three
 * totals. onCreate checks that each required view exists and builds a SalesTimeBinding, wraps the
 * chart in a LineChartHelper, reads the demo flag and starting ReportFilter from the Intent,
 * observes business settings, wires four share options and asks for notification permission.
 * applyFilter stores a new filter, writes its issue-date range into tvDates, and then either loads
 * the report through the ReportViewModel or runs its DispatchAction at once, depending on
 * isDemoMode. shareReport hands the current currency, filter, fixed ReportPrint and
 * AmountFormatter to the shared ReportState.
 */
package com.galvenix.invoiceapp.ui.report;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.data.models.report.printdata.ReportPrint;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.AmountFormatter;
import unnamed.LineChartHelper;
import unnamed.Logger2;
import unnamed.SettingsLoadedCallback;
import unnamed.SummaryViewModel;
import unnamed.ReportViewModel;
import unnamed.BusinessViewModel;
import unnamed.SalesByTimeTask;
import unnamed.BaseActivity;
import unnamed.SalesByTimeShareClickListener;
import unnamed.TypedDelegate;
import unnamed.SalesByTimeProducer;
import unnamed.DialogBinding;
import unnamed.SalesByTimeAdapter;
import unnamed.SalesTimeBinding;
import unnamed.ActionConsumer;
import unnamed.LambdaDispatcher;
import unnamed.Intrinsics;
import unnamed.ReportState;
import unnamed.DispatchAction;
import unnamed.EmptyLayoutBinding;
import unnamed.Context2;
import unnamed.CommonUtils;
import unnamed.ReportPageInflater;
import unnamed.ShareCompleteCallback;
import unnamed.SuspendFunction2;
import unnamed.ViewUtils;
import unnamed.Reflection;

/**
 * Its fields fill in over the lifecycle: business and currencies start empty, while reportFilter,
 * reportView, binding and chartHelper stay null until assigned.
 */
public final class SalesByTimeActivity extends BaseActivity {
    /** Read where a case of this screen starts; it selects nothing. */
    public static final int RESERVED_FLAG = 0;

    /**
     * The casts at each getValue call show what these holders yield: salesViewModel a
     * BusinessViewModel, filterViewModel a ReportViewModel, settingsViewModel a SummaryViewModel
     * and summaryViewModel an AmountFormatter. Each is built from three SalesByTimeProducer
     * callbacks bound to this activity.
     */
    public final DialogBinding salesViewModel;
    public final DialogBinding filterViewModel;
    public final DialogBinding settingsViewModel;
    public final DialogBinding summaryViewModel;
    /**
     * Starts as an empty Business. Its currency info supplies the adapter currency, the date
     * format pattern used in applyFilter, and the currency for each share.
     */
    public Business business;
    /**
     * Read only by findCurrencyByCode, and empty at construction.
     */
    public final ArrayList<CurrencyInfo> currencies;
    public ReportFilter reportFilter;
    /**
     * May be null, so applyFilter sets its currencyInfo only once it exists.
     */
    public SalesByTimeAdapter reportView;
    public SalesTimeBinding binding;
    /**
     * Set from the "is_demo_mode" extra in onCreate, defaulting to false; it chooses the branch in
     * applyFilter.
     */
    public boolean isDemoMode;
    /**
     * Fixed to SALES_TRENDING at construction and given unchanged to every share.
     */
    public final ReportPrint reportPrint;
    public final ReportState reportShareHelper;
    public String reportTitle;
    /**
     * Created in onCreate around the bound LineChart after the content view is set; it is null
     * before that.
     */
    public LineChartHelper chartHelper;
    /** The period chosen in the dropdown, as its text. */
    public String selectedPeriod;

    /**
     * Builds all four holders before any lifecycle method runs. The integers 0 to 11 are each
     * given to exactly one of the twelve producers, and all producers are bound to this activity.
     */
    public SalesByTimeActivity(){
        final SalesByTimeActivity self = this;
        final SalesByTimeProducer businessFunction = new SalesByTimeProducer(self,3);
        salesViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
                new SalesByTimeProducer(self,4),businessFunction,new SalesByTimeProducer(self,5));
        final SalesByTimeProducer deliveryRequestsFunction = new SalesByTimeProducer(self,6);
        filterViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(ReportViewModel.class),
                new SalesByTimeProducer(self,7),deliveryRequestsFunction,new SalesByTimeProducer(self,8));
        final SalesByTimeProducer catalogFunction = new SalesByTimeProducer(self,9);
        settingsViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(SummaryViewModel.class),
                new SalesByTimeProducer(self,10),catalogFunction,new SalesByTimeProducer(self,11));
        final SalesByTimeProducer paperSizeFunction = new SalesByTimeProducer(self,0);
        summaryViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(AmountFormatter.class),
                new SalesByTimeProducer(self,1),paperSizeFunction,new SalesByTimeProducer(self,2));

        business = new Business();
        currencies = new ArrayList<>();
        reportPrint = new ReportPrint(ReportPrint.ReportFor.SALES_TRENDING);
        reportShareHelper = new ReportState(new ReportPageInflater(), this);
    }

    /**
     * Shows the default snackbar, then gathers the business currency, the last stored filter, the
     * AmountFormatter and the image share mode, and passes them with the caller's context to
     * ReportState.share. onSuccess is wrapped in a ShareCompleteCallback bound to this activity,
     * so a share always uses the filter most recently applied.
     */
    public final void shareReport(final Context2 context, final SuspendFunction2 onSuccess) {
        showSnackbarWithDefaults(this, null, 3);
        final var currencyInfo = business.getCurrencyInfo();
        final var reportFilter = this.reportFilter;
        final var amountFormatterViewModel = (AmountFormatter) summaryViewModel.getValue();
        final var camStorageType = getViewModel().getImageShareMode();
        final var onFailure = new ShareCompleteCallback(9, this, onSuccess);

        reportShareHelper.share(this, currencyInfo, reportFilter, reportPrint, amountFormatterViewModel,
                context, camStorageType, onFailure);
    }

    /**
     * Needs onCreate to have set binding, and a non-null filter, because both are dereferenced
     * below. The filter is stored first so shares and callbacks triggered later read it.
     */
    public final void applyFilter(final ReportFilter reportFilter) {
        this.reportFilter = reportFilter;

        if (reportView != null) {
            reportView.currencyInfo = business.getCurrencyInfo();
        }

        ((MaterialTextView) binding.tvDates).setText(
                ViewUtils.formatDateRange(
                        reportFilter.getIssueDateStart(),
                        reportFilter.getIssueDateEnd(),
                        business.getCurrencyInfo().getDateFormatPattern()
                )
        );

        showSnackbarWithDefaults(this, null, 3);

        // One DispatchAction, bound to this activity and the new filter, is used by both branches.
        final var onFailure = new DispatchAction(10, this, reportFilter);

        // With isDemoMode true, the ReportViewModel loads the report, and the DispatchAction runs
        // through a LambdaDispatcher observing the returned event under this activity's lifecycle.
        // With it false, the action is invoked immediately with no load.
        if(isDemoMode) {
            final var liveEvent = ((ReportViewModel) filterViewModel.getValue()).loadReport(reportFilter);
            final var lambdaDispatcher = new LambdaDispatcher(26, onFailure);
            liveEvent.observe(this, new ActionConsumer(16, lambdaDispatcher));
        } else {
            onFailure.invoke();
        }

    }

    /**
     * Walks currencies in order and returns the first whose code matches under
     * Intrinsics.areEqual, so an earlier duplicate hides later ones. No match, or an empty list,
     * returns null; for example, "GBP" against entries "USD" and "EUR" yields null.
     */
    public final CurrencyInfo findCurrencyByCode(String code) {
        for (var currency : currencies) {
            if (Intrinsics.areEqual(currency.getCurrencyCode(), code)) {
                return currency;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated unattached; it becomes the content view only once all required views are
        // confirmed present.
        final View view = getLayoutInflater().inflate(R.layout.activity_sales_by_time, null, false);
        // Each required view is looked up in turn; missingId names the first one not found
        int missingId = R.id.cardDateSelection;
        // This lookup, like those for cardSalesTrending, tilCurrencySelection and viewGuideline,
        // tests presence only and stores nothing in the binding.
        if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.cardDateSelection) != null) {
            missingId = R.id.cardSalesTrending;
            if ((MaterialCardView) ViewUtils.findChildViewById(view, R.id.cardSalesTrending) != null) {
                missingId = R.id.includeCardShareSales;
                final View shareCardView = ViewUtils.findChildViewById(view, R.id.includeCardShareSales);
                if (shareCardView != null) {
                    // The share card include is bound separately so its four share text views can
                    // be reached later through includeCardShareSales.
                    final var shareCard = EmptyLayoutBinding.bind(shareCardView);
                    missingId = R.id.includeToolbar;
                    final View toolbarView = ViewUtils.findChildViewById(view, R.id.includeToolbar);
                    if (toolbarView != null) {
                        // The toolbar is kept inside a TypedDelegate; setupToolbar below receives
                        // it unwrapped from the delegate field.
                        final var toolbarBinding = new TypedDelegate(14, (MaterialToolbar) toolbarView);
                        missingId = R.id.lineChart;
                        // The chart found here is both stored in the binding and later handed to
                        // LineChartHelper.
                        final LineChart lineChart = (LineChart) ViewUtils.findChildViewById(view, R.id.lineChart);
                        if (lineChart != null) {
                            missingId = R.id.recyclerView;
                            final RecyclerView recyclerView =
                                    (RecyclerView) ViewUtils.findChildViewById(view, R.id.recyclerView);
                            if (recyclerView != null) {
                                missingId = R.id.tilCurrencySelection;
                                if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.tilCurrencySelection) != null) {
                                    missingId = R.id.tvCurrencyCode;
                                    final MaterialAutoCompleteTextView tvCurrencyCode =
                                            (MaterialAutoCompleteTextView) ViewUtils.findChildViewById(view, R.id.tvCurrencyCode);
                                    if (tvCurrencyCode != null) {
                                        missingId = R.id.tvDates;
                                        final MaterialTextView tvDates =
                                                (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvDates);
                                        if (tvDates != null) {
                                            missingId = R.id.tvReportDays;
                                            final MaterialAutoCompleteTextView tvReportDays =
                                                    (MaterialAutoCompleteTextView) ViewUtils.findChildViewById(view, R.id.tvReportDays);
                                            if (tvReportDays != null) {
                                                missingId = R.id.tvTotalSales;
                                                final MaterialTextView tvTotalSales =
                                                        (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTotalSales);
                                                if (tvTotalSales != null) {
                                                    missingId = R.id.tvTotalSalesInvoice;
                                                    final MaterialTextView tvTotalSalesInvoice =
                                                            (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTotalSalesInvoice);
                                                    if (tvTotalSalesInvoice != null) {
                                                        missingId = R.id.tvTotalSalesPaid;
                                                        final MaterialTextView tvTotalSalesPaid =
                                                                (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTotalSalesPaid);
                                                        if (tvTotalSalesPaid != null) {
                                                            missingId = R.id.viewGuideline;
                                                            if (ViewUtils.findChildViewById(view, R.id.viewGuideline) != null) {
                                                                // Reached only when all fourteen lookups succeed,
                                                                // and only here is the root cast to RelativeLayout.
                                                                final RelativeLayout layout = (RelativeLayout) view;
                                                                binding = new SalesTimeBinding(layout, shareCard, toolbarBinding,
                                                                        lineChart, recyclerView, tvCurrencyCode, tvDates,
                                                                        tvReportDays, tvTotalSales, tvTotalSalesInvoice,
                                                                        tvTotalSalesPaid);
                                                                // The demo flag is read before any observer is
                                                                // registered, so the first applyFilter call already
                                                                // sees the final value.
                                                                isDemoMode = getIntent().getBooleanExtra("is_demo_mode", false);
                                                                setContentView((RelativeLayout) binding.root);

                                                                final var toolbar = (TypedDelegate) binding.includeToolbar;
                                                                setupToolbar((MaterialToolbar) toolbar.delegate, getString(R.string.text_sales_trending), true);

                                                                // The helper is created after setContentView, using
                                                                // the chart taken back from the binding.
                                                                chartHelper = new LineChartHelper(this, (LineChart) binding.lineChart);

                                                                final var intent = getIntent();
                                                                // The Intent's filter becomes the starting filter,
                                                                // stored before the settings observer below is
                                                                // registered.
                                                                final var reportFilter = (ReportFilter) CommonUtils.getParcelableFromIntent(intent, "report_filter", ReportFilter.class);
                                                                this.reportFilter = reportFilter;

                                                                // This SalesByTimeTask, bound to this activity, is
                                                                // passed into the settings callback rather than run
                                                                // here.
                                                                final var longWeekdaysHandler = new SalesByTimeTask(this, 0);

                                                                // Settings from the BusinessViewModel are observed
                                                                // under this activity's lifecycle and delivered to a
                                                                // SettingsLoadedCallback bound to this activity and
                                                                // the task above.
                                                                final var businessLiveEvent = ((BusinessViewModel) salesViewModel.getValue()).loadSettings();
                                                                final var businessDefault = new SettingsLoadedCallback(15, this, longWeekdaysHandler);
                                                                businessLiveEvent.observe(this, new ActionConsumer(16, businessDefault));

                                                                MaterialTextView tvShareImageHorizontal = (MaterialTextView) ((EmptyLayoutBinding) binding.includeCardShareSales).tvShareImageHorizontal;
                                                                MaterialTextView tvShareImageVertical = (MaterialTextView) ((EmptyLayoutBinding) binding.includeCardShareSales).tvShareImageVertical;
                                                                MaterialTextView tvSharePdfHorizontal = (MaterialTextView) ((EmptyLayoutBinding) binding.includeCardShareSales).tvSharePdfHorizontal;
                                                                MaterialTextView tvSharePdfVertical = (MaterialTextView) ((EmptyLayoutBinding) binding.includeCardShareSales).tvSharePdfVertical;

                                                                // Listener integers 0 to 3 match horizontal image,
                                                                // vertical image, horizontal PDF and vertical PDF,
                                                                // in that order.
                                                                tvShareImageHorizontal.setOnClickListener(new SalesByTimeShareClickListener(this, 0));
                                                                tvShareImageVertical.setOnClickListener(new SalesByTimeShareClickListener(this, 1));
                                                                tvSharePdfHorizontal.setOnClickListener(new SalesByTimeShareClickListener(this, 2));
                                                                tvSharePdfVertical.setOnClickListener(new SalesByTimeShareClickListener(this, 3));

                                                                // The permission request runs only after the screen
                                                                // is fully bound and wired, and never on the failure
                                                                // path.
                                                                requestNotificationPermissionIfNeeded();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. For example, if tvTotalSalesPaid is absent, missingId
        // holds R.id.tvTotalSalesPaid, and that resource name ends the message passed to
        // Logger2.fail.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
