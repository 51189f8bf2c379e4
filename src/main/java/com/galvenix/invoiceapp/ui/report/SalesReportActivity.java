/*
 * Drives a sales report screen: onCreate inflates the layout, checks each required view by id,
 * builds a SalesReportBinding, then wires chart helpers, click listeners and LiveEvent observers.
 * Report loading goes through applyFilter, which stores the filter, pushes the business currency
 * into both sales adapters and writes the date range text. It then either runs a ReportRunnable at
 * once or, in demo mode, waits for the ReportViewModel report event first. The demo flag comes
 * from the launching intent and, with the premium preference, decides through shouldHideCharts
 * whether updateChartVisibility hides the lock icons or shows them and clears both pies and both
 * lists.
 */
package com.galvenix.invoiceapp.ui.report;

import kotlin.jvm.internal.Reflection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.ReportFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.AmountFormatter;
import unnamed.LineChartHelper;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.DataPair;
import unnamed.SettingsUpdateHandler;
import unnamed.SummaryViewModel;
import unnamed.ReportViewModel;
import unnamed.BusinessViewModel;
import unnamed.BaseActivity;
import unnamed.EmptyLists;
import unnamed.ResultContract;
import unnamed.TypedDelegate;
import unnamed.DialogBinding;
import unnamed.ActivityResultLauncher2;
import unnamed.ActionConsumer;
import unnamed.SalesReportActionHandler;
import unnamed.LambdaDispatcher;
import unnamed.SalesReportBinding;
import unnamed.ActivityResultCallback2;
import unnamed.SettingsCallback;
import unnamed.SalesByClientAdapter;
import unnamed.ReportRunnable;
import unnamed.ButtonClickListener;
import unnamed.FeatureDemoDialog;
import unnamed.SalesReportSupplier;
import unnamed.DialogConfirmListener;
import unnamed.ContextDialog;
import unnamed.w81;
import unnamed.PieChartHelper;

/**
 * The chart helper and adapter fields are checked for null before every use in
 * updateChartVisibility and applyFilter, so those methods tolerate running before the fields are
 * set.
 */
public final class SalesReportActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolves a BusinessViewModel through getValue(); onCreate reads its loadSettings() event.
     * The field name differs from the type it yields.
     */
    public final DialogBinding reportViewModel;
    /**
     * Yields the ReportViewModel read through getClientSalesViewModel, the source of both the demo
     * report load and resultLiveData.
     */
    public final DialogBinding clientSalesViewModel;
    /**
     * Yields a SummaryViewModel, built with the same three-supplier pattern as the other view
     * model fields.
     */
    public final DialogBinding paymentViewModel;
    /**
     * Yields an AmountFormatter instance through the same DialogBinding pattern.
     */
    public final DialogBinding appSettingsViewModel;
    public Business business;
    /**
     * Copied into the current filter by applyFilter each time a filter is applied; it may still be
     * null at that point.
     */
    public String reportDaysSelection;
    /**
     * Raw list searched in order by findCurrencyByCode; elements are cast to CurrencyInfo on read,
     * so any other element type fails with a ClassCastException there.
     */
    public final ArrayList currencyInfos;
    /**
     * Set in onCreate from the intent extra is_demo_mode, default false; it selects the demo
     * title, the deferred report path in applyFilter and the chart lock state.
     */
    public boolean isDemoMode;
    /**
     * Holds the filter last passed to applyFilter.
     */
    public ReportFilter reportFilter;
    public SalesReportBinding binding;
    public LineChartHelper lineChartHelper;
    public PieChartHelper topClientsPieHelper;
    public PieChartHelper topItemsPieHelper;
    public SalesByClientAdapter clientSalesAdapter;
    public SalesByClientAdapter itemSalesAdapter;
    public final ActivityResultLauncher2 resultLauncher;

    public SalesReportActivity() {
        // Each DialogBinding receives the Kotlin class of the type it yields plus three
        // SalesReportSupplier instances that differ only in the integer passed with the activity.
        SalesReportSupplier reportFactory = new SalesReportSupplier(this, 3);
        this.reportViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new SalesReportSupplier(this, 4), reportFactory, new SalesReportSupplier(this, 5));
        SalesReportSupplier clientSalesFactory = new SalesReportSupplier(this, 6);
        this.clientSalesViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(ReportViewModel.class), new SalesReportSupplier(this, 7), clientSalesFactory, new SalesReportSupplier(this, 8));
        SalesReportSupplier paymentFactory = new SalesReportSupplier(this, 9);
        this.paymentViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(SummaryViewModel.class), new SalesReportSupplier(this, 10), paymentFactory, new SalesReportSupplier(this, 11));
        SalesReportSupplier appSettingsFactory = new SalesReportSupplier(this, 0);
        this.appSettingsViewModel = new DialogBinding(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new SalesReportSupplier(this, 1), appSettingsFactory, new SalesReportSupplier(this, 2));
        // Starts with a Business built from zero, null and false arguments, so the field is
        // non-null from construction; applyFilter reads its currency info.
        this.business = new Business(0L, null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388607, null);
        this.currencyInfos = new ArrayList<>();
        ResultContract resultContract = new ResultContract(2);
        // Registered while the activity is being constructed, so the launcher exists before
        // onCreate runs; the contract and callback each receive fixed integers.
        this.resultLauncher = (ActivityResultLauncher2) this.registerForResult(new ActivityResultCallback2(24, this), resultContract);
    }

    public final ReportViewModel getClientSalesViewModel() {
        return (ReportViewModel) this.clientSalesViewModel.getValue();
    }

    /**
     * Linear scan that returns the first entry whose currency code equals code, or null when none
     * does; Objects.equals lets a null code match an entry whose code is null. Example: with
     * entries USD, EUR, EUR, asking for EUR returns the second element.
     */
    public final CurrencyInfo findCurrencyByCode(String code) {
        Iterator iterator = this.currencyInfos.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (Objects.equals(((CurrencyInfo) item).getCurrencyCode(), code)) {
                return (CurrencyInfo) item;
            }
        }
        return null;
    }

    /**
     * True when the stored preferences report premium or the screen runs in demo mode; in either
     * case updateChartVisibility treats the charts as unlocked.
     */
    public final boolean shouldHideCharts() {
        return this.getViewModel().preferences.isPremium() || this.isDemoMode;
    }

    /**
     * Applies the lock state from shouldHideCharts to both lock icons, and in the locked state
     * also blanks both pie charts and both sales lists.
     */
    public final void updateChartVisibility() {
        boolean hideCharts = this.shouldHideCharts();
        // Unlocked path: 8 is View.GONE, so both lock icons disappear and any chart data already
        // present is left untouched.
        if (hideCharts) {
            this.binding.ivLockClientSales.setVisibility(8);
            this.binding.ivLockItemSales.setVisibility(8);
            return;
        }
        // Locked path: 0 is View.VISIBLE, so both lock icons are shown.
        this.binding.ivLockClientSales.setVisibility(0);
        this.binding.ivLockItemSales.setVisibility(0);
        List emptyList = EmptyLists.EMPTY;
        // One shared pair of zero total and empty list feeds both pie charts, so locked charts
        // show nothing rather than figures from an earlier load.
        DataPair zeroTotals = new DataPair(BigDecimal.ZERO, emptyList);
        PieChartHelper topClients = this.topClientsPieHelper;
        if (topClients != null) {
            topClients.setData(zeroTotals);
        }

        SalesByClientAdapter clientAdapter = this.clientSalesAdapter;
        if (clientAdapter != null) {
            clientAdapter.setClients(emptyList);
        }

        PieChartHelper topItems = this.topItemsPieHelper;
        if (topItems != null) {
            topItems.setData(zeroTotals);
        }

        SalesByClientAdapter itemAdapter = this.itemSalesAdapter;
        if (itemAdapter != null) {
            itemAdapter.setClients(emptyList);
        }
    }

    /**
     * Stores the filter, syncs adapter currency and day selection, shows the date range, then
     * starts report work either directly or after the demo report event arrives.
     */
    public final void applyFilter(ReportFilter filter) {
        this.reportFilter = filter;
        SalesByClientAdapter clientAdapter = this.clientSalesAdapter;
        if (clientAdapter != null) {
            // Both adapters take the business currency before new data is requested, so amounts
            // render in that currency.
            clientAdapter.currency = this.business.getCurrencyInfo();
        }

        SalesByClientAdapter itemAdapter = this.itemSalesAdapter;
        if (itemAdapter != null) {
            itemAdapter.currency = this.business.getCurrencyInfo();
        }

        // currentFilter is the filter just stored, so the day selection is written onto the
        // caller's own object.
        ReportFilter currentFilter = this.reportFilter;
        if (currentFilter != null) {
            currentFilter.setReportDaysSelection(this.reportDaysSelection);
        }

        // The date text uses the business currency's date format pattern, so business must already
        // hold currency info when this runs.
        this.binding.tvDates.setText(w81.formatDateRange(filter.getIssueDateStart(), filter.getIssueDateEnd(), this.business.getCurrencyInfo().getDateFormatPattern()));
        // The runnable receives this activity and the filter together with a fixed integer.
        ReportRunnable reportRunnable = new ReportRunnable(this, filter, 2);
        // Demo mode defers the work: it asks ReportViewModel.loadReport for an event and runs
        // reportRunnable from an observer bound to this activity's lifecycle.
        if (this.isDemoMode) {
            LiveEvent reportEvent = this.getClientSalesViewModel().loadReport(filter);
            LambdaDispatcher dispatcher = new LambdaDispatcher(27, reportRunnable);
            reportEvent.observe(this, new ActionConsumer(17, dispatcher));
            return;
        }
        // The non-demo path calls run() directly, on the caller's thread.
        reportRunnable.run();
    }

    /**
     * Binds every required view or logs the first missing one, then sets up the toolbar, charts,
     * listeners and observers, and finally shows either the demo offer dialog or the feature demo
     * dialog.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_sales_report, null, false);
        // Tracks the id being looked up, so after a break it names the first view that was not
        // found.
        int missingId = R.id.btnSalesByClients;
        // Every lookup records its id first, so a missing view is reported after the block
        bindViews:
        {
            MaterialTextView btnSalesByClients = (MaterialTextView) w81.findChildViewById(view, R.id.btnSalesByClients);
            if (btnSalesByClients == null) {
                break bindViews;
            }
            missingId = R.id.btnSalesByItems;
            MaterialTextView btnSalesByItems = (MaterialTextView) w81.findChildViewById(view, R.id.btnSalesByItems);
            if (btnSalesByItems == null) {
                break bindViews;
            }
            missingId = R.id.btnSalesByTime;
            MaterialTextView btnSalesByTime = (MaterialTextView) w81.findChildViewById(view, R.id.btnSalesByTime);
            if (btnSalesByTime == null) {
                break bindViews;
            }
            missingId = R.id.cardDateSelection;
            // Some views are only checked for presence and not kept in the binding; the layout
            // must still contain them or setup stops here.
            if ((LinearLayout) w81.findChildViewById(view, R.id.cardDateSelection) == null) {
                break bindViews;
            }
            missingId = R.id.cardSalesTrending;
            if ((MaterialCardView) w81.findChildViewById(view, R.id.cardSalesTrending) == null) {
                break bindViews;
            }
            missingId = R.id.cardTopClientsSales;
            if ((MaterialCardView) w81.findChildViewById(view, R.id.cardTopClientsSales) == null) {
                break bindViews;
            }
            missingId = R.id.cardTopItemsSales;
            if ((MaterialCardView) w81.findChildViewById(view, R.id.cardTopItemsSales) == null) {
                break bindViews;
            }
            missingId = R.id.cardTotalPaid;
            MaterialCardView cardTotalPaid = (MaterialCardView) w81.findChildViewById(view, R.id.cardTotalPaid);
            if (cardTotalPaid == null) {
                break bindViews;
            }
            missingId = R.id.cardTotalSales;
            if ((MaterialCardView) w81.findChildViewById(view, R.id.cardTotalSales) == null) {
                break bindViews;
            }
            missingId = R.id.guideLine;
            if (w81.findChildViewById(view, R.id.guideLine) == null) {
                break bindViews;
            }
            missingId = R.id.includeToolbar;
            View includeToolbar = w81.findChildViewById(view, R.id.includeToolbar);
            if (includeToolbar == null) {
                break bindViews;
            }
            // The included toolbar is cast to MaterialToolbar and wrapped in a TypedDelegate,
            // whose target field setupToolbar reads later.
            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
            TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
            missingId = R.id.ivLockClientSales;
            ImageView ivLockClientSales = (ImageView) w81.findChildViewById(view, R.id.ivLockClientSales);
            if (ivLockClientSales == null) {
                break bindViews;
            }
            missingId = R.id.ivLockItemSales;
            ImageView ivLockItemSales = (ImageView) w81.findChildViewById(view, R.id.ivLockItemSales);
            if (ivLockItemSales == null) {
                break bindViews;
            }
            missingId = R.id.lineChart;
            LineChart lineChart = (LineChart) w81.findChildViewById(view, R.id.lineChart);
            if (lineChart == null) {
                break bindViews;
            }
            missingId = R.id.pieChartTopClients;
            PieChart pieChartTopClients = (PieChart) w81.findChildViewById(view, R.id.pieChartTopClients);
            if (pieChartTopClients == null) {
                break bindViews;
            }
            missingId = R.id.pieChartTopItems;
            PieChart pieChartTopItems = (PieChart) w81.findChildViewById(view, R.id.pieChartTopItems);
            if (pieChartTopItems == null) {
                break bindViews;
            }
            missingId = R.id.recyclerViewClientSales;
            RecyclerView recyclerViewClientSales = (RecyclerView) w81.findChildViewById(view, R.id.recyclerViewClientSales);
            if (recyclerViewClientSales == null) {
                break bindViews;
            }
            missingId = R.id.recyclerViewItemSales;
            RecyclerView recyclerViewItemSales = (RecyclerView) w81.findChildViewById(view, R.id.recyclerViewItemSales);
            if (recyclerViewItemSales == null) {
                break bindViews;
            }
            missingId = R.id.tilCurrencySelection;
            if ((TextInputLayout) w81.findChildViewById(view, R.id.tilCurrencySelection) == null) {
                break bindViews;
            }
            missingId = R.id.tvAllInvoicesCount;
            MaterialTextView tvAllInvoicesCount = (MaterialTextView) w81.findChildViewById(view, R.id.tvAllInvoicesCount);
            if (tvAllInvoicesCount == null) {
                break bindViews;
            }
            missingId = R.id.tvCurrencyCode;
            MaterialAutoCompleteTextView tvCurrencyCode = (MaterialAutoCompleteTextView) w81.findChildViewById(view, R.id.tvCurrencyCode);
            if (tvCurrencyCode == null) {
                break bindViews;
            }
            missingId = R.id.tvDates;
            MaterialTextView tvDates = (MaterialTextView) w81.findChildViewById(view, R.id.tvDates);
            if (tvDates == null) {
                break bindViews;
            }
            missingId = R.id.tvPaidInvoicesCount;
            MaterialTextView tvPaidInvoicesCount = (MaterialTextView) w81.findChildViewById(view, R.id.tvPaidInvoicesCount);
            if (tvPaidInvoicesCount == null) {
                break bindViews;
            }
            missingId = R.id.tvReportDays;
            MaterialAutoCompleteTextView tvReportDays = (MaterialAutoCompleteTextView) w81.findChildViewById(view, R.id.tvReportDays);
            if (tvReportDays == null) {
                break bindViews;
            }
            missingId = R.id.tvTotalPaid;
            MaterialTextView tvTotalPaid = (MaterialTextView) w81.findChildViewById(view, R.id.tvTotalPaid);
            if (tvTotalPaid == null) {
                break bindViews;
            }
            missingId = R.id.tvTotalSales;
            MaterialTextView tvTotalSales = (MaterialTextView) w81.findChildViewById(view, R.id.tvTotalSales);
            if (tvTotalSales == null) {
                break bindViews;
            }
            LinearLayout root = (LinearLayout) view;
            // The binding is assigned only when every lookup succeeded; on any break it stays
            // unset and the method ends after logging.
            this.binding = new SalesReportBinding(root, btnSalesByClients, btnSalesByItems, btnSalesByTime, cardTotalPaid,
                    toolbarBinding, ivLockClientSales, ivLockItemSales, lineChart, pieChartTopClients, pieChartTopItems,
                    recyclerViewClientSales, recyclerViewItemSales, tvAllInvoicesCount, tvCurrencyCode, tvDates,
                    tvPaidInvoicesCount, tvReportDays, tvTotalPaid, tvTotalSales);
            this.setContentView(root);
            // The demo flag is read before setupToolbar because it picks the title string.
            boolean demoMode = this.isDemoMode = this.getIntent().getBooleanExtra("is_demo_mode", false);
            this.setupToolbar((MaterialToolbar) ((TypedDelegate) this.binding.includeToolbar).target,
                    this.getString(demoMode ? R.string.text_report_demo : R.string.text_report), true);
            // The chart helpers are built before the settings observer is attached, so callbacks
            // fired by the settings event find them already set.
            this.lineChartHelper = new LineChartHelper(this, this.binding.lineChart);
            this.topClientsPieHelper = new PieChartHelper(this, this.binding.pieChartTopClients);
            this.topItemsPieHelper = new PieChartHelper(this, this.binding.pieChartTopItems);
            SettingsCallback settingsCallback = new SettingsCallback(this, 0);
            // Settings come from the BusinessViewModel; the SettingsCallback is wrapped in
            // SettingsUpdateHandler and then ActionConsumer before observing.
            LiveEvent settingsEvent = ((BusinessViewModel) this.reportViewModel.getValue()).loadSettings();
            SettingsUpdateHandler settingsHandler = new SettingsUpdateHandler(16, this, settingsCallback);
            settingsEvent.observe(this, new ActionConsumer(17, settingsHandler));
            // Six listeners share ButtonClickListener and differ only by the integer 0 to 5 passed
            // with the activity.
            this.binding.btnSalesByTime.setOnClickListener(new ButtonClickListener(this, 0));
            this.binding.btnSalesByClients.setOnClickListener(new ButtonClickListener(this, 1));
            this.binding.btnSalesByItems.setOnClickListener(new ButtonClickListener(this, 2));
            this.binding.ivLockClientSales.setOnClickListener(new ButtonClickListener(this, 3));
            this.binding.ivLockItemSales.setOnClickListener(new ButtonClickListener(this, 4));
            this.binding.cardTotalPaid.setOnClickListener(new ButtonClickListener(this, 5));
            // Two observers follow: ReportViewModel results and the events of
            // getSecondaryViewModel, each handled by SalesReportActionHandler with its own
            // integer.
            LiveEvent resultLiveData = this.getClientSalesViewModel().resultLiveData;
            SalesReportActionHandler resultHandler = new SalesReportActionHandler(this, 5);
            resultLiveData.observe(this, new ActionConsumer(17, resultHandler));
            LiveEvent sharedEvents = this.getSecondaryViewModel().events;
            SalesReportActionHandler sharedHandler = new SalesReportActionHandler(this, 1);
            sharedEvents.observe(this, new ActionConsumer(17, sharedHandler));
            if (!this.isDemoMode) {
                // Outside demo mode a listener is registered under the demo report menu resource.
                this.addResultListener(R.menu.menu_demo_report, new SalesReportActionHandler(this, 0));
                // The preference report_demo_dialog_displayed, default false, decides whether the
                // demo offer dialog appears.
                if (!this.getViewModel().preferences.sharedPreferences.getBoolean("report_demo_dialog_displayed", false)) {
                    // Offer the demo report once
                    SalesReportActionHandler demoAction = new SalesReportActionHandler(this, 2);
                    // The dialog layout gets the same check as the screen: each button id is
                    // recorded before its lookup.
                    ContextDialog dialog = new ContextDialog(this, R.style.MaterialAlertDialogTheme);
                    View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_demo_mode, null, false);
                    int missingDialogId = R.id.btnCancel;
                    View btnCancel = (MaterialButton) w81.findChildViewById(dialogView, R.id.btnCancel);
                    if (btnCancel != null) {
                        missingDialogId = R.id.btnLaunchDemo;
                        View btnLaunchDemo = (MaterialButton) w81.findChildViewById(dialogView, R.id.btnLaunchDemo);
                        if (btnLaunchDemo != null) {
                            dialog.setContentView((LinearLayout) dialogView);
                            // Not cancelable, so the dialog closes only through one of its two
                            // buttons; both buttons share demoAction and differ by the integer
                            // passed.
                            dialog.setCancelable(false);
                            btnLaunchDemo.setOnClickListener(new DialogConfirmListener(dialog, demoAction, 0));
                            btnCancel.setOnClickListener(new DialogConfirmListener(dialog, demoAction, 1));
                            dialog.show();
                            // Returning here means the error log below runs only when a dialog
                            // button is missing.
                            return;
                        }
                    }
                    // Names the first missing dialog button by its resource name.
                    Logger2.fail("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingDialogId)));
                    return;
                }
            } else if (!this.isFinishing() && !this.isDestroyed()) {
                new FeatureDemoDialog(this, R.string.text_feature_demo, R.string.text_feature_demo_msg, false).display();
            }
            return;
        }
        // Reached only by a break from bindViews; resolves missingId to its resource name for the
        // message.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
