/*
 * Shows the sales-by-items report screen. onCreate inflates the layout, checks that each required
 * view exists and builds a SalesItemsBinding, then reads the demo flag and the starting
 * ReportFilter from the launching Intent. It observes settings from the BusinessViewModel and
 * results from the ReportViewModel, handing each to callbacks bound to this activity, and wires
 * four share options to ShareMenuClickListener. applyFilter stores a new filter and, depending on
 * isDemoMode, either loads the report through the ReportViewModel or runs its DispatchAction at
 * once. shareReport passes the business currency, the current filter, the fixed ReportPrint and
 * the AmountFormatter to the shared ReportState.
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
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.AmountFormatter;
import unnamed.ShareMenuClickListener;
import unnamed.Logger2;
import unnamed.SettingsLoadedCallback;
import unnamed.SummaryViewModel;
import unnamed.SalesByItemsProducer;
import unnamed.ReportViewModel;
import unnamed.BusinessViewModel;
import unnamed.SalesByClientAdapter;
import unnamed.BaseActivity;
import unnamed.TypedDelegate;
import unnamed.DialogBinding;
import unnamed.ActionConsumer;
import unnamed.SalesItemsBinding;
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
import unnamed.SalesByItemsHandler;
import unnamed.SalesByItemsResultObserver;

/**
 * Its state fills in over the lifecycle: business starts as an empty Business and currencies as an
 * empty list, while reportFilter, reportView and binding stay null until assigned.
 */
public final class SalesByItemsActivity extends BaseActivity {
    /** Read where a case of this screen starts; it selects nothing. */
    public static final int RESERVED_FLAG = 0;
    /**
     * These four holders each pair a Kotlin class with three SalesByItemsProducer callbacks bound
     * to this activity. The casts at each getValue call show what they yield: salesViewModel a
     * BusinessViewModel, filterViewModel a ReportViewModel, settingsViewModel a SummaryViewModel
     * and summaryViewModel an AmountFormatter.
     */
    public final DialogBinding salesViewModel;
    public final DialogBinding filterViewModel;
    public final DialogBinding settingsViewModel;
    public final DialogBinding summaryViewModel;
    /**
     * Starts as an empty Business, and its getCurrencyInfo supplies both the adapter currency in
     * applyFilter and the currency handed to each share.
     */
    public Business business;
    /**
     * Searched only by findCurrencyByCode; it starts empty, so lookups return null until entries
     * are added.
     */
    public final ArrayList<CurrencyInfo> currencies;
    public ReportFilter reportFilter;
    /**
     * May still be null, so applyFilter updates its currency only after it has been set.
     */
    public SalesByClientAdapter reportView;
    public SalesItemsBinding binding;
    /**
     * Set from the "is_demo_mode" Intent extra in onCreate, defaulting to false; it picks the
     * branch taken in applyFilter.
     */
    public boolean isDemoMode;
    /**
     * Fixed to SALES_BY_ITEMS at construction and passed unchanged to every share call.
     */
    public final ReportPrint reportPrint;
    public final ReportState reportShareHelper;
    public String reportTitle;

    /**
     * Builds all four holders before any lifecycle call. Each uses three producers bound to this
     * activity, and the integers 0 to 11 are each used once across the twelve producers. The
     * middle producer of each set is created first and held in a local.
     */
    public SalesByItemsActivity(){
        final SalesByItemsActivity self = this;
        final SalesByItemsProducer businessFunction = new SalesByItemsProducer(self,3);
        salesViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(BusinessViewModel.class),
                new SalesByItemsProducer(self,4),businessFunction,new SalesByItemsProducer(self,5));
        final SalesByItemsProducer deliveryRequestsFunction = new SalesByItemsProducer(self,6);
        filterViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(ReportViewModel.class),
                new SalesByItemsProducer(self,7),deliveryRequestsFunction,new SalesByItemsProducer(self,8));
        final SalesByItemsProducer catalogFunction = new SalesByItemsProducer(self,9);
        settingsViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(SummaryViewModel.class),
                new SalesByItemsProducer(self,10),catalogFunction,new SalesByItemsProducer(self,11));
        final SalesByItemsProducer paperSizeFunction = new SalesByItemsProducer(self,0);
        summaryViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(AmountFormatter.class),
                new SalesByItemsProducer(self,1),paperSizeFunction,new SalesByItemsProducer(self,2));

        business = new Business();
        currencies = new ArrayList<>();
        reportPrint = new ReportPrint(ReportPrint.ReportFor.SALES_BY_ITEMS);
        reportShareHelper = new ReportState(new ReportPageInflater(), this);
    }

    /**
     * Shows the default snackbar, then collects the business currency, the filter applyFilter last
     * stored, the AmountFormatter and the image share mode, and hands them with the caller's
     * context to ReportState.share. onSuccess is wrapped in a ShareCompleteCallback bound to this
     * activity.
     */
    public final void shareReport(final Context2 context, final SuspendFunction2 onSuccess) {
        showSnackbarWithDefaults(this, null, 3);
        final var currencyInfo = business.getCurrencyInfo();
        final var reportFilter = this.reportFilter;
        final var amountFormatterViewModel = (AmountFormatter) summaryViewModel.getValue();
        final var camStorageType = getViewModel().getImageShareMode();
        final var onFailure = new ShareCompleteCallback(8, this, onSuccess);

        reportShareHelper.share(this, currencyInfo, reportFilter, reportPrint, amountFormatterViewModel,
                context, camStorageType, onFailure);
    }

    /**
     * Stores the filter before anything else, so later shares and callbacks read the new one. It
     * copies the business currency onto the adapter only when an adapter exists.
     */
    public final void applyFilter(final ReportFilter reportFilter) {
        this.reportFilter = reportFilter;
        if (reportView != null) {
            reportView.currency = business.getCurrencyInfo();
        }

        showSnackbarWithDefaults(this, null, 3);

        // One DispatchAction, bound to this activity and the new filter, serves both branches
        // below.
        final var onFailure = new DispatchAction(8, this, reportFilter);

        // With isDemoMode true, the report is loaded from the ReportViewModel, and the
        // DispatchAction is wrapped in a LambdaDispatcher that observes the returned event under
        // this activity's lifecycle. With it false, the action runs immediately and no load is
        // requested.
        if(isDemoMode) {
            final var liveEvent = ((ReportViewModel) filterViewModel.getValue()).loadReport(reportFilter);
            final var lambdaDispatcher = new LambdaDispatcher(24, onFailure);
            liveEvent.observe(this, new ActionConsumer(15, lambdaDispatcher));
        } else {
            onFailure.invoke();
        }

    }

    /**
     * Scans currencies in list order and returns the first whose code matches under
     * Intrinsics.areEqual, so with duplicate codes the earlier entry wins. An empty list or no
     * match gives null; for example, "EUR" against a list holding only "USD" returns null.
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
        // Inflated with no parent and not attached; setContentView attaches it only after every
        // required view has been found.
        final View view = getLayoutInflater().inflate(R.layout.activity_sales_by_items, null, false);
        // Each required view is looked up in turn; missingId names the first one not found
        int missingId = R.id.cardDateSelection;
        // This lookup, like those for cardTotalSales, tilCurrencySelection and viewGuideline, only
        // tests presence and keeps no reference; the binding holds just the views it uses.
        if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.cardDateSelection) != null) {
            missingId = R.id.cardTotalSales;
            if ((MaterialCardView) ViewUtils.findChildViewById(view, R.id.cardTotalSales) != null) {
                missingId = R.id.includeCardShareSales;
                final View shareCardView = ViewUtils.findChildViewById(view, R.id.includeCardShareSales);
                if (shareCardView != null) {
                    // The share card include gets its own EmptyLayoutBinding so its four share
                    // text views can be reached when the listeners are wired.
                    final var shareCard = EmptyLayoutBinding.bind(shareCardView);
                    missingId = R.id.includeToolbar;
                    final View toolbarView = ViewUtils.findChildViewById(view, R.id.includeToolbar);
                    if (toolbarView != null) {
                        // The toolbar is wrapped in a TypedDelegate, and onCreate later unwraps
                        // its delegate back to a MaterialToolbar for setupToolbar.
                        final var toolbarBinding = new TypedDelegate(14, (MaterialToolbar) toolbarView);
                        missingId = R.id.recyclerViewItemSales;
                        final RecyclerView recyclerViewItemSales =
                                (RecyclerView) ViewUtils.findChildViewById(view, R.id.recyclerViewItemSales);
                        if (recyclerViewItemSales != null) {
                            missingId = R.id.tilCurrencySelection;
                            if ((TextInputLayout) ViewUtils.findChildViewById(view, R.id.tilCurrencySelection) != null) {
                                missingId = R.id.tvCurrencyCode;
                                final MaterialAutoCompleteTextView tvCurrencyCode =
                                        (MaterialAutoCompleteTextView) ViewUtils.findChildViewById(view, R.id.tvCurrencyCode);
                                if (tvCurrencyCode != null) {
                                    missingId = R.id.tvQuantityCount;
                                    final MaterialTextView tvQuantityCount =
                                            (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvQuantityCount);
                                    if (tvQuantityCount != null) {
                                        missingId = R.id.tvReportDays;
                                        final MaterialAutoCompleteTextView tvReportDays =
                                                (MaterialAutoCompleteTextView) ViewUtils.findChildViewById(view, R.id.tvReportDays);
                                        if (tvReportDays != null) {
                                            missingId = R.id.tvTotalSales;
                                            final MaterialTextView tvTotalSales =
                                                    (MaterialTextView) ViewUtils.findChildViewById(view, R.id.tvTotalSales);
                                            if (tvTotalSales != null) {
                                                missingId = R.id.viewGuideline;
                                                if (ViewUtils.findChildViewById(view, R.id.viewGuideline) != null) {
                                                    // Reached only when all eleven lookups succeed; from
                                                    // here on, missingId is no longer read.
                                                    binding = new SalesItemsBinding((RelativeLayout) view, shareCard,
                                                            toolbarBinding, recyclerViewItemSales, tvCurrencyCode,
                                                            tvQuantityCount, tvReportDays, tvTotalSales);
                                                    isDemoMode = getIntent().getBooleanExtra("is_demo_mode", false);
                                                    setContentView(binding.root);

                                                    final var toolbar = binding.includeToolbar;
                                                    setupToolbar((MaterialToolbar) ((TypedDelegate) toolbar).delegate, getString(R.string.text_sales_by_items), true);

                                                    final var intent = getIntent();
                                                    // The Intent's filter becomes the starting filter,
                                                    // stored before the observers below are registered.
                                                    final var reportFilter = (ReportFilter) CommonUtils.getParcelableFromIntent(intent, "report_filter", ReportFilter.class);
                                                    this.reportFilter = reportFilter;

                                                    // This SalesByItemsHandler is passed into the
                                                    // settings callback rather than used directly.
                                                    final var layoutManager = new SalesByItemsHandler(this, 0);

                                                    // Settings from the BusinessViewModel go to a
                                                    // SettingsLoadedCallback bound to this activity and
                                                    // the handler above, observed under this activity's
                                                    // lifecycle.
                                                    final var businessLiveEvent = ((BusinessViewModel) salesViewModel.getValue()).loadSettings();
                                                    final var businessDefault = new SettingsLoadedCallback(12, this, layoutManager);
                                                    businessLiveEvent.observe(this, new ActionConsumer(15, businessDefault));

                                                    // Results arrive through resultLiveData, observed
                                                    // here for the whole screen in addition to any event
                                                    // returned by loadReport in applyFilter. Each value
                                                    // goes to a SalesByItemsResultObserver bound to this
                                                    // activity.
                                                    final var reportsLiveEvent = ((ReportViewModel) filterViewModel.getValue()).resultLiveData;
                                                    final var defaultDeliveryRequests = new SalesByItemsResultObserver(this, 0);
                                                    reportsLiveEvent.observe(this, new ActionConsumer(15, defaultDeliveryRequests));

                                                    MaterialTextView tvShareImageHorizontal = (MaterialTextView) binding.includeCardShareSales.tvShareImageHorizontal;
                                                    MaterialTextView tvShareImageVertical = (MaterialTextView) binding.includeCardShareSales.tvShareImageVertical;
                                                    MaterialTextView tvSharePdfHorizontal = (MaterialTextView) binding.includeCardShareSales.tvSharePdfHorizontal;
                                                    MaterialTextView tvSharePdfVertical = (MaterialTextView) binding.includeCardShareSales.tvSharePdfVertical;

                                                    // Listener integers 0 to 3 follow the order:
                                                    // horizontal image, vertical image, horizontal PDF,
                                                    // vertical PDF.
                                                    tvShareImageHorizontal.setOnClickListener(new ShareMenuClickListener(this, 0));
                                                    tvShareImageVertical.setOnClickListener(new ShareMenuClickListener(this, 1));
                                                    tvSharePdfHorizontal.setOnClickListener(new ShareMenuClickListener(this, 2));
                                                    tvSharePdfVertical.setOnClickListener(new ShareMenuClickListener(this, 3));
                                                    // Returning here skips the failure report at the end
                                                    // of the method.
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
        // Reached when any lookup fails. For example, if tvQuantityCount is absent, missingId was
        // last set to R.id.tvQuantityCount, and that resource name is put into the message passed
        // to Logger2.fail.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
