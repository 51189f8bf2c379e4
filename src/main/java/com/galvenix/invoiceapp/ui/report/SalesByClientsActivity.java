/*
 * Shows the sales-by-clients report. onCreate binds a layout whose required views must all exist,
 * titles the toolbar, and reads the demo flag and report filter from the launching intent. It then
 * observes business settings and report data from lazily created view models and wires four share
 * options. applyFilter replaces the filter, updates the adapter's currency and either fetches at
 * once or waits for demo data first. shareReport passes the business currency, current filter,
 * print model and amount formatter to the report printer, and findCurrency looks up entries in the
 * currencies list by code.
 */
package com.galvenix.invoiceapp.ui.report;

import android.content.Intent;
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
import java.util.Calendar;
import java.util.Iterator;

import unnamed.ActionObserver;
import unnamed.AmountFormatter;
import unnamed.BaseActivity;
import unnamed.BusinessViewModel;
import unnamed.CommonUtils;
import unnamed.Context2;
import unnamed.DateRange;
import unnamed.DateUtils;
import unnamed.SalesByClientAdapter;
import unnamed.DateRanges;
import unnamed.DispatchAction;
import unnamed.EmptyLayoutBinding;
import unnamed.Intrinsics;
import unnamed.LambdaDispatcher;
import unnamed.LazyViewModel;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.ObserverAdapter;
import unnamed.SettingsLoadedCallback;
import unnamed.ReportPageInflater;
import unnamed.ReportState;
import unnamed.ReportViewModel;
import unnamed.SalesByClientsCallback;
import unnamed.SalesByClientsHandler;
import unnamed.SalesClickListener;
import unnamed.SalesItemsBinding;
import unnamed.SalesSummaryLambda;
import unnamed.ShareCallback;
import unnamed.SummaryViewModel;
import unnamed.SuspendFunction2;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;
import unnamed.Reflection;

public final class SalesByClientsActivity extends BaseActivity {
    // Use LazyViewModel for all ViewModels
    public final LazyViewModel invoiceViewModel;
    /**
     * Lazily supplies the ReportViewModel; onCreate observes its reportData, and applyFilter calls
     * loadDemoData on it in demo mode.
     */
    public final LazyViewModel reportViewModel;
    /**
     * Lazily supplies a SummaryViewModel; each of the four view-model fields takes a class plus
     * three SalesSummaryLambda instances bound to this activity, with distinct indices.
     */
    public final LazyViewModel summaryViewModel;
    /**
     * Despite its name, lazily supplies an AmountFormatter, which shareReport casts and passes to
     * the report printer.
     */
    public final LazyViewModel clientViewModel;

    public SalesItemsBinding binding;
    /**
     * Starts as a Business built from default constructor arguments; shareReport and applyFilter
     * read its currency info, so they use whatever this object holds at call time.
     */
    public Business business = new Business(0, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0, 0, null, null, null, null, 8388607, null);
    /**
     * Read from the intent in onCreate, replaced by applyFilter, and handed to the printer by
     * shareReport.
     */
    public ReportFilter reportFilter;
    /**
     * Searched by findCurrency; with an empty list every lookup returns null.
     */
    public final ArrayList<CurrencyInfo> currencies = new ArrayList<CurrencyInfo>();
    /**
     * May be null; applyFilter updates its currency only when it is set.
     */
    public SalesByClientAdapter adapter;
    public boolean isDemoMode;

    /**
     * Built with ReportFor.SALES_BY_CLIENTS and passed on each share, so shared output is tied to
     * this report type.
     */
    public final ReportPrint reportPrint = new ReportPrint(null, null, null, null, ReportPrint.ReportFor.SALES_BY_CLIENTS, 15, null);
    public final ReportState reportPrinter;

    public static final int NO_VALUE;
    public String currencyCode;

    public SalesByClientsActivity() {
        // ReportState gets a ReportPageInflater and this activity, and shareReport routes all
        // sharing through it.
        this.reportPrinter =  new ReportState(new ReportPageInflater(), this);

        // Initialize ViewModels with LazyViewModel
        // BusinessViewModel for invoiceViewModel
        SalesSummaryLambda businessFactory = new SalesSummaryLambda(this, 3);
        // Although the field is named for invoices, it holds a BusinessViewModel, and onCreate
        // calls loadSettings on it.
        this.invoiceViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new SalesSummaryLambda(this, 4), businessFactory, new SalesSummaryLambda(this, 5));

        SalesSummaryLambda reportFactory = new SalesSummaryLambda(this, 6);
        this.reportViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(ReportViewModel.class), new SalesSummaryLambda(this, 7), reportFactory, new SalesSummaryLambda(this, 8));

        // SummaryViewModel for summaryViewModel
        SalesSummaryLambda summaryFactory = new SalesSummaryLambda(this,  9);
        this.summaryViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(SummaryViewModel.class), new SalesSummaryLambda(this, 10), summaryFactory, new SalesSummaryLambda(this, 11));

        SalesSummaryLambda clientFactory = new SalesSummaryLambda(this, 0);
        this.clientViewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new SalesSummaryLambda(this, 1), clientFactory, new SalesSummaryLambda(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and attachToRoot false, so nothing is attached until
        // setContentView receives the binding's root.
        View v = getLayoutInflater().inflate(R.layout.activity_sales_by_clients, null, false);
        // Before each lookup id is set to the view being sought, so if any of the nine required
        // views is missing, the error at the end names the first one absent.
        int id = R.id.cardDateSelection;
        LinearLayout cardDateSelection = (LinearLayout) ViewBindings.findChildViewById(v, R.id.cardDateSelection);
        if (cardDateSelection != null) {
            id = R.id.cardTotalSales;
            MaterialCardView cardTotalSales = (MaterialCardView) ViewBindings.findChildViewById(v, R.id.cardTotalSales);
            if (cardTotalSales != null) {
                id = R.id.includeCardShareSales;
                View includeCardShareSales = ViewBindings.findChildViewById(v, R.id.includeCardShareSales);
                if (includeCardShareSales != null) {
                    // The include is bound as a share card, and its four option text views get
                    // click listeners further down.
                    EmptyLayoutBinding shareCard = EmptyLayoutBinding.bindShareCard(includeCardShareSales);
                    id = R.id.includeToolbar;
                    View includeToolbar = ViewBindings.findChildViewById(v, R.id.includeToolbar);
                    if (includeToolbar != null) {
                        MaterialToolbar toolbar = (MaterialToolbar)includeToolbar;
                        TypedDelegate toolbarDelegate = new TypedDelegate(14, toolbar);
                        id = R.id.recyclerViewClientSales;
                        RecyclerView recyclerViewClients = (RecyclerView) ViewBindings.findChildViewById(v, R.id.recyclerViewClientSales);
                        if (recyclerViewClients != null) {
                            id = R.id.tilCurrencySelection;
                            TextInputLayout tilCurrencySelection = (TextInputLayout) ViewBindings.findChildViewById(v, R.id.tilCurrencySelection);
                            if (tilCurrencySelection != null) {
                                id = R.id.tvAllInvoicesCount;
                                MaterialTextView tvAllInvoicesCount = (MaterialTextView) ViewBindings.findChildViewById(v, R.id.tvAllInvoicesCount);
                                if (tvAllInvoicesCount != null) {
                                    id = R.id.tvCurrencyCode;
                                    MaterialAutoCompleteTextView tvCurrencyCode = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(v, R.id.tvCurrencyCode);
                                    if (tvCurrencyCode != null) {
                                        id = R.id.tvReportDays;
                                        MaterialAutoCompleteTextView tvReportDays = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(v, R.id.tvReportDays);
                                        if (tvReportDays != null) {
                                            id = R.id.tvTotalSales;
                                            MaterialTextView tvTotalSales = (MaterialTextView) ViewBindings.findChildViewById(v, R.id.tvTotalSales);
                                            if (tvTotalSales != null) {
                                                id = R.id.viewGuideline;
                                                View viewGuideline = ViewBindings.findChildViewById(v, R.id.viewGuideline);
                                                if (viewGuideline != null) {
                                                    // Built only after every lookup succeeds; the date
                                                    // card, sales card, currency input layout and
                                                    // guideline are checked for presence but not kept in
                                                    // the binding.
                                                    this.binding = new SalesItemsBinding((RelativeLayout)v, shareCard, toolbarDelegate, recyclerViewClients, tvAllInvoicesCount, tvCurrencyCode, tvReportDays, tvTotalSales);

                                                    // Demo mode flag from the launching intent
                                                    this.isDemoMode = this.getIntent().getBooleanExtra("is_demo_mode", false);

                                                    // Each later use of binding is re-read into a local
                                                    // and checked, throwing the uninitialized-property
                                                    // exception if it is null.
                                                    SalesItemsBinding currentBinding = this.binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    this.setContentView(currentBinding.root);
                                                    currentBinding = this.binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The toolbar is read from the binding's
                                                    // TypedDelegate and given the report title with the
                                                    // last argument true.
                                                    this.setupToolbar(((MaterialToolbar)((TypedDelegate)currentBinding.includeToolbar).value), this.getString(R.string.text_sales_by_clients), true);

                                                    // Get the filter from intent
                                                    Intent intent = this.getIntent();
                                                    // The filter is read as a Parcelable under the key
                                                    // report_filter; shareReport and later code use
                                                    // whatever value this returns.
                                                    this.reportFilter = (ReportFilter) CommonUtils.getParcelableFromIntent(intent, "report_filter", ReportFilter.class);

                                                    SalesByClientsHandler loadSettingsEvent = new SalesByClientsHandler(this, 2);
                                                    // Settings load through the BusinessViewModel, and
                                                    // results reach SalesByClientsHandler wrapped in a
                                                    // SettingsLoadedCallback, with the activity as
                                                    // lifecycle owner.
                                                    LiveEvent businesses = ((BusinessViewModel)this.invoiceViewModel.getValue()).loadSettings();
                                                    SettingsLoadedCallback loadSettingsOnSuccess = new SettingsLoadedCallback(10, this, loadSettingsEvent);
                                                    businesses.observe(this, new ActionObserver(14, loadSettingsOnSuccess));

                                                    // Report data is observed separately from settings,
                                                    // so each stream is handled by its own callback, and
                                                    // both are registered before any share option is
                                                    // wired.
                                                    LiveEvent result = ((ReportViewModel)this.reportViewModel.getValue()).reportData;
                                                    SalesByClientsCallback loadData = new SalesByClientsCallback(this, 2);

                                                    result.observe(this, new ActionObserver(14, loadData));

                                                    currentBinding = this.binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView)currentBinding.includeCardShareSales.tvFirstOption).setOnClickListener(new SalesClickListener(this, 0));
                                                    currentBinding = this.binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView)currentBinding.includeCardShareSales.tvSecondOption).setOnClickListener(new SalesClickListener(this, 1));
                                                    currentBinding = this.binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView)currentBinding.includeCardShareSales.tvThirdOption).setOnClickListener(new SalesClickListener(this, 2));
                                                    currentBinding = this.binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialTextView)currentBinding.includeCardShareSales.tvFourthOption).setOnClickListener(new SalesClickListener(this, 3));
                                                    // Called last, after all observers and listeners are
                                                    // in place.
                                                    this.requestNotificationPermissionIfNeeded();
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

        // Reached only when a lookup fails; nothing is set as content, and the message holds the
        // resource name of the missing view.
        Logger2.reportError("Missing required view with ID: ".concat((v.getResources().getResourceName(id))));
    }

    /**
     * Static, so it needs no activity state. The end is the current time in epoch milliseconds,
     * and the start comes from DateRanges with a shift of -29 on Calendar.DAY_OF_MONTH; counting
     * today, that spans 30 days if the helper returns the start of the shifted day.
     */
    public static DateRange defaultDateRange() {
        long start = DateRanges.shiftedStartOfDay(Calendar.DAY_OF_MONTH, -29);
        long end = System.currentTimeMillis();
        return new DateRange(start, end);
    }

    /** Dismisses the loading indicator shown while the report loads. */
    public final void hideProgress() {
        // The helper is checked first, so calling this before it exists does nothing instead of
        // throwing.
        if (this.snackbarHelper != null) {
            this.snackbarHelper.dismissDialog();
        }
    }

    public final void shareReport(Context2 context, SuspendFunction2 callback) {
        // Shows a snackbar through the base activity's defaults before the share begins.
        BaseActivity.showSnackbarWithDefaults(this, null, 3);
        // Reads the currency from the current business object, so a share made before settings
        // apply uses its initial values.
        CurrencyInfo currency = this.business.getCurrencyInfo();
        // The caller's callback is wrapped with this activity and passed last to share, so
        // completion reaches the caller through the ShareCallback.
        ShareCallback shareCallback = new ShareCallback(7, this, callback);
        // The image share mode comes from the base activity's view model, and the print model,
        // filter and formatter come from this activity's fields.
        this.reportPrinter.share(this, currency, this.reportFilter, this.reportPrint, (AmountFormatter) this.clientViewModel.getValue(), context, this.getViewModel().getImageShareMode(), shareCallback);
    }

    /**
     * Stores the filter first, so the fetch below and any later share use the new one.
     */
    public final void applyFilter(ReportFilter filter) {
        // Update report filter
        this.reportFilter = filter;

        // Update currency info
        SalesByClientAdapter currentAdapter = this.adapter;
        // The adapter gets the business currency only if it already exists; if it is null, the
        // currency change is skipped here.
        if (currentAdapter != null) {
            CurrencyInfo ci = this.business.getCurrencyInfo();
            currentAdapter.currency = (CurrencyInfo) ci;
        }

        // Shows a snackbar before loading starts, in both demo and normal mode.
        BaseActivity.showSnackbarWithDefaults(this, null, 3);

        // The fetch action captures this activity and the new filter, so it does not depend on
        // reportFilter staying unchanged.
        DispatchAction fetchAction = new DispatchAction(6, this, filter);
        // In demo mode the fetch is wrapped in a LambdaDispatcher and driven by the demo-data
        // LiveEvent instead of running at once; otherwise fetchAction.run is called immediately.
        if (this.isDemoMode) {
            LiveEvent reportResult = ((ReportViewModel) this.reportViewModel.getValue()).loadDemoData(filter);
            LambdaDispatcher onShowReport = new LambdaDispatcher(22, fetchAction);
            reportResult.observe(this,  new ActionObserver(14, onShowReport));
        } else {
            fetchAction.run();
        }
    }

    /**
     * Returns the first currency whose code equals the argument, or null if none does. For a list
     * [USD, EUR], findCurrency("EUR") stops at the second entry, while "GBP" walks the whole list
     * and returns null.
     */
    public final CurrencyInfo findCurrency(String currency) {
        Iterator<CurrencyInfo> iterator = currencies.iterator();
        Object obj = null;

        while (iterator.hasNext()) {
            Object i = iterator.next();

            // The loop breaks on the first match, so when codes repeat, the earlier entry wins.
            if (Intrinsics.areEqual(((CurrencyInfo) i).getCurrencyCode(), currency)) {
                obj = i;

                break;
            }

        }

        return (CurrencyInfo) obj;
    }

    static {
        NO_VALUE = 0;
    }
}
