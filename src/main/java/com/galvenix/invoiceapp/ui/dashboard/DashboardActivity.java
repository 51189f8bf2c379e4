/*
 * Builds the dashboard screen. onCreate inflates the layout and checks that every view it needs
 * exists. It wraps the views it keeps in an ExpensesBinding, sets up the toolbar and observes the
 * settings from the BusinessViewModel's loadSettings. applyFilter stores a DashboardFilter and
 * starts a series of loaders in the SummaryViewModel's scope; each loader writes into its own new
 * LiveEvent, which the activity observes with a callback carrying the filter's CurrencyInfo. The
 * three view models come from DialogBinding delegates, and findCurrency looks up an entry of the
 * currencies list by its code.
 */
package com.galvenix.invoiceapp.ui.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AmountFormatter;
import unnamed.ActivityCallback;
import unnamed.BaseActivity;
import unnamed.BusinessDataTask;
import unnamed.BusinessViewModel;
import unnamed.CoroutineLauncher;
import unnamed.CurrencyInfoCallback;
import unnamed.DashboardExportLoader;
import unnamed.DashboardLoader;
import unnamed.DispatchLambda;
import unnamed.DialogBinding;
import unnamed.ExpensesBinding;
import unnamed.InvoiceCountLoader;
import unnamed.Intrinsics;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.MultiTaskLambda;
import unnamed.Observer2;
import unnamed.Reflection;
import unnamed.SummaryViewModel;
import unnamed.TotalsLoader;
import unnamed.TypedDelegate;
import unnamed.ViewBindings;
import unnamed.ViewModelProviderLambda;
import unnamed.ViewModelScopes;

public final class DashboardActivity extends BaseActivity {

    /**
     * Assigned in onCreate only after every view lookup has succeeded; onCreate checks it again
     * before reading the toolbar from it.
     */
    public ExpensesBinding binding;

    public static final int DEFAULT_FILTER_INDEX = 0;

    public String selectedCurrency;

    /**
     * Created empty, and the field is final, so the same list object is kept for the activity's
     * lifetime and is what findCurrency scans.
     */
    public final ArrayList<CurrencyInfo> currencies = new ArrayList<>();
    /**
     * Overwritten at the start of each applyFilter call, before any loader is launched, so all
     * loaders from one call read the same filter.
     */
    public DashboardFilter selectedFilter;

    /**
     * Resolves the BusinessViewModel through DialogBinding; the three ViewModelProviderLambda
     * arguments differ only in the index passed with this. onCreate reads it to call loadSettings.
     */
    public final DialogBinding currencyViewModel$delegate = new DialogBinding(Reflection.getOrCreateKotlinClass(BusinessViewModel.class), new ViewModelProviderLambda(this, 1), new ViewModelProviderLambda(this, 0), new ViewModelProviderLambda(this, 2));

    /**
     * Supplies the SummaryViewModel returned by getDashboardViewModel, which applyFilter asks for
     * before each group of loaders.
     */
    public final DialogBinding dashboardViewModel$delegate = new DialogBinding(Reflection.getOrCreateKotlinClass(SummaryViewModel.class), new ViewModelProviderLambda(this, 4), new ViewModelProviderLambda(this, 3), new ViewModelProviderLambda(this, 5));

    /**
     * Despite its name, this delegate resolves an AmountFormatter, and that is what
     * getSummaryViewModel returns.
     */
    public final DialogBinding summaryViewModel$delegate = new DialogBinding(Reflection.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelProviderLambda(this, 7), new ViewModelProviderLambda(this, 6), new ViewModelProviderLambda(this, 8));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so the root only joins the window later
        // through setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        // Holds the id being checked. When a lookup returns null, the block is left with this id
        // still set, so the message after the block can name it.
        int missingId;
        // Every required view must be present; otherwise the missing id is reported below
        findViews:
        {
            // The nine cards, the two guidelines and the two TextInputLayouts checked below are
            // only tested for presence; none of them is passed to the binding.
            missingId = R.id.cardTotalBalanceDue;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalClient;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalExpense;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalItems;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalOverdue;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalPaid;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalProfit;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalSales;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.cardTotalUnpaid;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.guideLine;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.guideLine2;
            if (ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.includeToolbar;
            // The included toolbar is cast and wrapped in a TypedDelegate instead of being passed
            // to the binding directly; a root of another type fails with a ClassCastException
            // here.
            View includeToolbar = ViewBindings.findChildViewById(view, missingId);
            if (includeToolbar == null) {
                break findViews;
            }
            MaterialToolbar toolbar = (MaterialToolbar) includeToolbar;
            TypedDelegate toolbarBinding = new TypedDelegate(14, toolbar);
            missingId = R.id.tilCurrencySelection;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.tilDateSelection;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            // From here, each text view that is found is kept in a local and passed to
            // ExpensesBinding, except tvProfitCount, which is only checked.
            missingId = R.id.tvAllInvoicesCount;
            MaterialTextView tvAllInvoicesCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvAllInvoicesCount == null) {
                break findViews;
            }
            missingId = R.id.tvBalanceDueCount;
            MaterialTextView tvBalanceDueCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvBalanceDueCount == null) {
                break findViews;
            }
            missingId = R.id.tvCurrencyCode;
            MaterialAutoCompleteTextView tvCurrencyCode = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvCurrencyCode == null) {
                break findViews;
            }
            missingId = R.id.tvDashboardDays;
            MaterialAutoCompleteTextView tvDashboardDays = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvDashboardDays == null) {
                break findViews;
            }
            missingId = R.id.tvExpenseCount;
            MaterialTextView tvExpenseCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvExpenseCount == null) {
                break findViews;
            }
            missingId = R.id.tvOverdueInvoiceCount;
            MaterialTextView tvOverdueInvoiceCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvOverdueInvoiceCount == null) {
                break findViews;
            }
            missingId = R.id.tvPaidInvoicesCount;
            MaterialTextView tvPaidInvoicesCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvPaidInvoicesCount == null) {
                break findViews;
            }
            missingId = R.id.tvProfitCount;
            if ((MaterialTextView) ViewBindings.findChildViewById(view, missingId) == null) {
                break findViews;
            }
            missingId = R.id.tvTotalBalanceDue;
            MaterialTextView tvTotalBalanceDue = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalBalanceDue == null) {
                break findViews;
            }
            missingId = R.id.tvTotalClient;
            MaterialTextView tvTotalClient = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalClient == null) {
                break findViews;
            }
            missingId = R.id.tvTotalExpense;
            MaterialTextView tvTotalExpense = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalExpense == null) {
                break findViews;
            }
            missingId = R.id.tvTotalItems;
            MaterialTextView tvTotalItems = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalItems == null) {
                break findViews;
            }
            missingId = R.id.tvTotalOverdue;
            MaterialTextView tvTotalOverdue = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalOverdue == null) {
                break findViews;
            }
            missingId = R.id.tvTotalPaid;
            MaterialTextView tvTotalPaid = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalPaid == null) {
                break findViews;
            }
            missingId = R.id.tvTotalProfit;
            MaterialTextView tvTotalProfit = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalProfit == null) {
                break findViews;
            }
            missingId = R.id.tvTotalSales;
            MaterialTextView tvTotalSales = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalSales == null) {
                break findViews;
            }
            missingId = R.id.tvTotalUnpaid;
            MaterialTextView tvTotalUnpaid = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvTotalUnpaid == null) {
                break findViews;
            }
            missingId = R.id.tvUnpaidInvoiceCount;
            MaterialTextView tvUnpaidInvoiceCount = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvUnpaidInvoiceCount == null) {
                break findViews;
            }
            // The inflated root is cast to LinearLayout, so a layout with a different root type
            // fails here with a ClassCastException rather than through the missing-view message.
            LinearLayout root = (LinearLayout) view;
            // Arguments must follow the ExpensesBinding constructor's order; most of them share
            // the type MaterialTextView, so swapping two would still compile but would put values
            // in the wrong fields.
            this.binding = new ExpensesBinding(root, toolbarBinding,
                    tvAllInvoicesCount, tvBalanceDueCount, tvCurrencyCode, tvDashboardDays, tvExpenseCount,
                    tvOverdueInvoiceCount, tvPaidInvoicesCount, tvTotalBalanceDue, tvTotalClient, tvTotalExpense,
                    tvTotalItems, tvTotalOverdue, tvTotalPaid, tvTotalProfit, tvTotalSales,
                    tvTotalUnpaid, tvUnpaidInvoiceCount);
            setContentView(root);
            ExpensesBinding expensesBinding = this.binding;
            // binding was assigned just above, so this guard against an unset property does not
            // fire on this path.
            if (expensesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The toolbar is read back through the binding's TypedDelegate view field, not from
            // the local toolbar variable.
            setupToolbar((MaterialToolbar) ((TypedDelegate) expensesBinding.includeToolbar).view, getString(R.string.text_dashboard), true);
            // onCreate launches no dashboard loaders itself; the only data request it makes is
            // loadSettings. That result is observed here through a DispatchLambda that holds the
            // activity and ActivityCallback index 0.
            final ActivityCallback callback = new ActivityCallback(this, 0);
            ((BusinessViewModel) this.currencyViewModel$delegate.getValue()).loadSettings().observe(this, new Observer2(25, new DispatchLambda(20, this, callback)));
            // Returning here skips the failure report, so that report runs only after a break out
            // of the block.
            return;
        }
        // Names the resource of the first id whose lookup failed, since the checks stop at the
        // first null.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * filter must be non-null, because getCurrencyInfo is called on it before the stored field is
     * checked. encryptedServiceKey is passed unchanged to every loader. Each call creates new
     * LiveEvents, so results from one call reach only the observers registered in that same call.
     */
    public final void applyFilter(final DashboardFilter filter, final long encryptedServiceKey) {
        this.selectedFilter = filter;
        // Read once and handed to every CurrencyInfoCallback and to the MultiTaskLambda in this
        // call, so all of them receive the same CurrencyInfo.
        final CurrencyInfo selectedCurrencyInfo = filter.getCurrencyInfo();
        final DashboardFilter filter2 = this.selectedFilter;
        // Reads the field written two lines above, so this check passes whenever filter is
        // non-null.
        if (filter2 != null) {
            SummaryViewModel summaryModel = getDashboardViewModel();
            LiveEvent summaryData = new LiveEvent();
            // Each block follows the same order: get the view model, create an empty LiveEvent,
            // launch the loader with that event as its output, then observe the event. The loader
            // and its observer are linked only through that event object, and no launch waits for
            // an earlier one.
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(summaryModel), null, null, new DashboardExportLoader(encryptedServiceKey, null, summaryModel, summaryData, filter2), 3);
            summaryData.observe(this, new Observer2(25, new CurrencyInfoCallback(this, selectedCurrencyInfo, 3)));

            SummaryViewModel invoiceModel = getDashboardViewModel();
            LiveEvent invoiceData = new LiveEvent();
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(invoiceModel), null, null, new TotalsLoader(encryptedServiceKey, null, invoiceModel, invoiceData, filter2), 3);
            // Unlike the other observers, this one receives the key and the filter as well as the
            // currency.
            final MultiTaskLambda multiTaskLambda = new MultiTaskLambda(this, selectedCurrencyInfo, encryptedServiceKey, filter2, 1);
            invoiceData.observe(this, new Observer2(25, multiTaskLambda));

            SummaryViewModel paidModel = getDashboardViewModel();
            LiveEvent paidData = new LiveEvent();
            // InvoiceCountLoader serves both the paid and the unpaid results; only its last
            // argument (1 here, 0 below) and the CurrencyInfoCallback index differ between the
            // two.
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(paidModel), null, null, new InvoiceCountLoader(paidData, paidModel, encryptedServiceKey, filter2, null, 1), 3);
            paidData.observe(this, new Observer2(25, new CurrencyInfoCallback(this, selectedCurrencyInfo, 0)));

            SummaryViewModel unpaidModel = getDashboardViewModel();
            LiveEvent unpaidData = new LiveEvent();
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(unpaidModel), null, null, new InvoiceCountLoader(unpaidData, unpaidModel, encryptedServiceKey, filter2, null, 0), 3);
            unpaidData.observe(this, new Observer2(25, new CurrencyInfoCallback(this, selectedCurrencyInfo, 1)));

            SummaryViewModel overdueModel = getDashboardViewModel();
            LiveEvent overdueData = new LiveEvent();
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(overdueModel), null, null, new DashboardLoader(encryptedServiceKey, null, overdueModel, overdueData, filter2), 3);
            overdueData.observe(this, new Observer2(25, new CurrencyInfoCallback(this, selectedCurrencyInfo, 2)));
            LiveEvent countData = new LiveEvent();
            // This second DashboardLoader launch reuses overdueModel instead of asking the
            // delegate again. It uses a different constructor, which takes the event first and
            // ends with 3.
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(overdueModel), null, null, new DashboardLoader(countData, overdueModel, encryptedServiceKey, filter2, 3), 3);
            countData.observe(this, new Observer2(25, new CurrencyInfoCallback(this, selectedCurrencyInfo, 5)));

            SummaryViewModel expenseModel = getDashboardViewModel();
            LiveEvent expenseData = new LiveEvent();
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(expenseModel), null, null, new BusinessDataTask(encryptedServiceKey, null, expenseModel, expenseData, filter2), 3);
            final ActivityCallback expenseCallback = new ActivityCallback(this, 1);
            // expenseData gets two observers, an ActivityCallback and a CurrencyInfoCallback, so
            // one expense result reaches both of them.
            expenseData.observe(this, new Observer2(25, expenseCallback));
            expenseData.observe(this, new Observer2(25, new CurrencyInfoCallback(this, selectedCurrencyInfo, 4)));
        }
    }

    /**
     * Each call goes through the delegate's getValue; the returned type is AmountFormatter, not a
     * summary view model.
     */
    public final AmountFormatter getSummaryViewModel() {
        return (AmountFormatter)this.summaryViewModel$delegate.getValue();
    }

    /**
     * Scans the list in order and returns the first CurrencyInfo whose code equals targetCurrency.
     * If codes repeat, later duplicates are never returned: with codes USD, EUR, USD and target
     * USD, the entry at index 0 is returned.
     */
    public final CurrencyInfo findCurrency(final String targetCurrency) {
        final Iterator<CurrencyInfo> iterator = this.currencies.iterator();
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (Intrinsics.areEqual(((CurrencyInfo)next).getCurrencyCode(), targetCurrency)) {
                return (CurrencyInfo)next;
            }
        }
        // Reached when the list is empty or no code matches, so callers get null for an unknown
        // currency and must handle it.
        return null;
    }

    /**
     * Every loader block in applyFilter calls this accessor, so the delegate's getValue runs once
     * per block.
     */
    public final SummaryViewModel getDashboardViewModel() {
        return (SummaryViewModel)this.dashboardViewModel$delegate.getValue();
    }
}
