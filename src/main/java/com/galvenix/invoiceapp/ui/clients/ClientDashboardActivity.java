/*
 * Shows one client's dashboard: totals, invoice counts and contact details for the period and
 * currency held in a DashboardFilter, plus a statement export. onCreate inflates the layout,
 * checks that every required child view exists, builds the binding, reads the client from the
 * launching intent under the key "client" and fills the header. loadDashboard stores the filter
 * and starts five background loaders in the dashboard view model's scope, each posting to its own
 * fresh LiveEvent whose observer updates the screen. exportStatement reads that stored filter, so
 * it does nothing until loadDashboard has run at least once. binding is null until onCreate
 * succeeds, and each method that reads it throws an uninitialized-property exception if it runs
 * earlier.
 */
package com.galvenix.invoiceapp.ui.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.ClientStatementType;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AmountFormatter;
import unnamed.MultiTaskLambda;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.BusinessViewModel;
import unnamed.ClientStatementCallback;
import unnamed.ClickListener;
import unnamed.BaseActivity;
import unnamed.DashboardEventHandler;
import unnamed.ViewModelDelegateArg;
import unnamed.ResultContract;
import unnamed.StatementCoroutine;
import unnamed.CoroutineLauncher;
import unnamed.ReportAmountLoader;
import unnamed.SimpleBinding;
import unnamed.MeasurementFlags2;
import unnamed.ViewModelScopes;
import unnamed.DialogBinding;
import unnamed.DashboardCountLoader;
import unnamed.ActivityResultLauncher2;
import unnamed.DashboardAmountLoader;
import unnamed.ActivityClientDashboardBinding;
import unnamed.ActivityResultCallback2;
import unnamed.RuntimeChecks;
import unnamed.DashboardViewModel;
import unnamed.Context2;
import unnamed.StringTrim;
import unnamed.CommonUtils;
import unnamed.TypedDelegate;
import unnamed.StatementPageFactory;
import unnamed.ViewFinder;
import unnamed.KClassFactory;
import unnamed.ClientViewModel;
import unnamed.StringSearch;
import unnamed.Observer2;
import unnamed.ObserverAdapter;
import unnamed.InvoicePrinter;
import unnamed.DashboardStatsUpdater;

/**
 * Activity behind the client dashboard screen; its view models come from DialogBinding delegates,
 * and its result launcher is registered while the object is being built.
 */
public final class ClientDashboardActivity extends BaseActivity {
    /** The period choice the dashboard starts with (the first, all time). */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Null until onCreate has found every required view. Each read below re-checks it and throws
     * an uninitialized-property exception naming "binding" if it is still null.
     */
    public ActivityClientDashboardBinding binding;
    /**
     * Starts as an empty Client so it is never null. onCreate replaces it with the parcelable from
     * the intent when one is present.
     */
    public Client client = new Client();
    /**
     * Delegate that yields a ClientViewModel. onCreate casts its value to that type to reach
     * clientEvent.
     */
    public final DialogBinding walletViewModel;
    /**
     * Delegate that yields a BusinessViewModel; onCreate uses it to load settings.
     */
    public final DialogBinding invoiceViewModel;
    /**
     * Delegate that yields the DashboardViewModel returned by getDashboardViewModel. Both
     * loadDashboard and exportStatement launch their work in that view model's scope and read its
     * repository.
     */
    public final DialogBinding dashboardViewModel;
    /**
     * Delegate that yields the AmountFormatter returned by getStatementViewModel.
     */
    public final DialogBinding statementViewModel;
    /**
     * The list that findCurrencyByCode scans in order. Searching an empty list gives null.
     */
    public final ArrayList<CurrencyInfo> currencies = new ArrayList<>();
    public boolean isExporting;
    public String selectedCurrencyCode;
    public final InvoicePrinter currencyAdapter;
    /**
     * The filter passed to the latest loadDashboard call. While it is null, exportStatement
     * returns without doing anything.
     */
    public DashboardFilter dashboardFilter;
    /**
     * Result launcher created in the constructor, so it exists before any lifecycle callback runs.
     */
    public final ActivityResultLauncher2 exportLauncher;

    /**
     * Only sets up delegates, the adapter and the result launcher. Nothing here touches views or
     * the intent, because those are not ready until onCreate.
     */
    public ClientDashboardActivity() {
        // Each delegate gets the view model class and three ViewModelDelegateArg objects that
        // differ only in their integer tag. The tags are passed in the order shown (here 4, 3, 5),
        // and the four delegates use the tags 0 through 11 with no repeats.
        walletViewModel = new DialogBinding(KClassFactory.getOrCreateKotlinClass(ClientViewModel.class), new ViewModelDelegateArg(this, 4), new ViewModelDelegateArg(this, 3), new ViewModelDelegateArg(this, 5));
        invoiceViewModel = new DialogBinding(KClassFactory.getOrCreateKotlinClass(BusinessViewModel.class), new ViewModelDelegateArg(this, 7), new ViewModelDelegateArg(this, 6), new ViewModelDelegateArg(this, 8));
        dashboardViewModel = new DialogBinding(KClassFactory.getOrCreateKotlinClass(DashboardViewModel.class), new ViewModelDelegateArg(this, 10), new ViewModelDelegateArg(this, 9), new ViewModelDelegateArg(this, 11));
        statementViewModel = new DialogBinding(KClassFactory.getOrCreateKotlinClass(AmountFormatter.class), new ViewModelDelegateArg(this, 1), new ViewModelDelegateArg(this, 0), new ViewModelDelegateArg(this, 2));
        currencyAdapter = new InvoicePrinter(new StatementPageFactory(), this);
        // The contract and its callback are paired in one registration call; the resulting
        // launcher is kept in exportLauncher.
        ResultContract contract = new ResultContract(2);
        exportLauncher = (ActivityResultLauncher2) this.registerForResult(new ActivityResultCallback2(4, this), contract);
    }

    /**
     * Exports a statement of the given type for this client and business over the range stored by
     * loadDashboard. The work runs on the dashboard view model's scope, and the result is handed
     * to a ClientStatementCallback observed by this activity.
     */
    public final void exportStatement(Context2 context, Business business, ClientStatementType selectedStatementType) {
        DashboardFilter dateRange = this.dashboardFilter;
        if (dateRange != null) {
            // The currency is read from the filter now, so the callback formats amounts with the
            // currency chosen when the export started, even if loadDashboard later stores another
            // filter.
            CurrencyInfo currencyInfo = dateRange.getCurrencyInfo();
            DashboardViewModel viewModel = this.getDashboardViewModel();
            long businessId = business.getBusinessId();
            long clientId = this.client.getClientId();
            // A new LiveEvent is made for each export, so results from two exports never reach
            // each other's callback.
            LiveEvent resultEvent = new LiveEvent();
            // The coroutine gets the repository, both ids, the filter and the statement type, and
            // posts its result to resultEvent. The two nulls and the trailing 3 are passed through
            // to CoroutineLauncher unchanged.
            CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new StatementCoroutine(viewModel.repository, businessId, dateRange, clientId, resultEvent, selectedStatementType), 3);
            // The callback holds the filter, currency, business, statement type and context, so it
            // can build the output without reading this activity's fields again.
            ClientStatementCallback callback = new ClientStatementCallback(this, dateRange, currencyInfo, business, selectedStatementType, context);
            resultEvent.observe(this, new Observer2(8, callback));
        }
    }

    /**
     * Stores the filter, then starts five loaders one after another without waiting. Each loader
     * posts to its own LiveEvent, and that event's observer holds the currency captured at the
     * start. No loader depends on another's result, so the observers may fire in any order.
     */
    public final void loadDashboard(DashboardFilter dateRange, long businessId) {
        // Stored first, so an export started while these loaders are still running already uses
        // the new range.
        this.dashboardFilter = dateRange;
        CurrencyInfo currencyInfo = dateRange.getCurrencyInfo();
        dateRange.getCurrencyCode();
        DashboardViewModel viewModel = this.getDashboardViewModel();
        long clientId = this.client.getClientId();
        LiveEvent resultEvent = new LiveEvent();
        // First loader. Its result goes to DashboardStatsUpdater mode 0.
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new ReportAmountLoader(businessId, clientId, viewModel, null, resultEvent, dateRange), 3);
        resultEvent.observe(this, new Observer2(8, new DashboardStatsUpdater(this, currencyInfo, 0)));

        viewModel = this.getDashboardViewModel();
        clientId = this.client.getClientId();
        resultEvent = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new DashboardAmountLoader(businessId, clientId, viewModel, null, resultEvent, dateRange), 3);
        // Second loader. Its result goes to a MultiTaskLambda, which, unlike the other observers,
        // also gets the business id and the filter.
        resultEvent.observe(this, new Observer2(8, new MultiTaskLambda(this, currencyInfo, businessId, dateRange, 0)));

        viewModel = this.getDashboardViewModel();
        clientId = this.client.getClientId();
        resultEvent = new LiveEvent();
        // The same DashboardCountLoader class is used twice: flag 1 here, whose result goes to
        // updater mode 1, and flag 0 below, whose result goes to mode 2.
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new DashboardCountLoader(resultEvent, viewModel, businessId, dateRange, clientId, null, 1), 3);
        resultEvent.observe(this, new Observer2(8, new DashboardStatsUpdater(this, currencyInfo, 1)));

        viewModel = this.getDashboardViewModel();
        clientId = this.client.getClientId();
        resultEvent = new LiveEvent();
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new DashboardCountLoader(resultEvent, viewModel, businessId, dateRange, clientId, null, 0), 3);
        resultEvent.observe(this, new Observer2(8, new DashboardStatsUpdater(this, currencyInfo, 2)));

        viewModel = this.getDashboardViewModel();
        clientId = this.client.getClientId();
        resultEvent = new LiveEvent();
        // This StatementCoroutine constructor takes no statement type, unlike the one in
        // exportStatement. Its result goes to updater mode 3.
        CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new StatementCoroutine(businessId, clientId, viewModel.repository, resultEvent, dateRange), 3);
        resultEvent.observe(this, new Observer2(8, new DashboardStatsUpdater(this, currencyInfo, 3)));
    }

    /**
     * Returns the first entry in currencies whose code equals the given code, or null if none
     * matches or the list is empty. If two entries share a code, the earlier one wins.
     */
    public final CurrencyInfo findCurrencyByCode(String code) {
        Iterator<CurrencyInfo> iterator = this.currencies.iterator();

        // The loop always ends on one of the two breaks: at the first match, or once the iterator
        // runs out.
        CurrencyInfo result;
        while (true) {
            if (iterator.hasNext()) {
                CurrencyInfo currency = iterator.next();
                if (!RuntimeChecks.areEqual(currency.getCurrencyCode(), code)) {
                    continue;
                }

                result = currency;
                break;
            }

            result = null;
            break;
        }

        return result;
    }

    /**
     * Resolves the statement delegate and casts its value to AmountFormatter.
     */
    public final AmountFormatter getStatementViewModel() {
        return (AmountFormatter) this.statementViewModel.getValue();
    }

    /**
     * Resolves the dashboard delegate. loadDashboard calls this again before each loader, and
     * every call returns the delegate's current value.
     */
    public final DashboardViewModel getDashboardViewModel() {
        return (DashboardViewModel) this.dashboardViewModel.getValue();
    }

    /**
     * Fills the toolbar and contact rows from client. It must run after onCreate has set binding;
     * called earlier, the first check throws.
     */
    public final void bindClientInfo() {
        ActivityClientDashboardBinding binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The client's name becomes the toolbar title. The trailing true is passed on to
        // setupToolbar unchanged.
        this.setupToolbar((MaterialToolbar) binding.includeToolbar.root, this.client.getClientName(), true);
        // toolbar is an inherited field and may be null here, so the title style is applied only
        // when it is set.
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(this, R.style.ToolbarTitleTextMedium);
        }

        binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((MaterialToolbar) binding.includeToolbar.root).setSubtitle(this.getString(R.string.text_dashboard));
        binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Phone, email and detail are copied as they stand, with no trimming or empty-value
        // handling.
        binding.tvClientPhone.setText(this.client.getClientPhone());
        binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.tvClientEmail.setText(this.client.getClientEmail());
        binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.tvClientDetail.setText(this.client.getClientDetail());
        binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView eAddress = binding.tvClientAddress;
        StringBuilder combinedAddress = new StringBuilder();
        String addressLine2 = null;
        // Each address line is trimmed, and a line that ends up empty is treated as null and
        // skipped.
        String addressLine1 = StringTrim.trim(this.client.getClientBillingAddressL1()).toString();
        if (addressLine1.length() <= 0) {
            addressLine1 = null;
        }
        if (addressLine1 != null) {
            combinedAddress.append(addressLine1);
        }

        // When the first line already contains a comma, the second line is appended without a separator
        boolean hasComma = StringSearch.contains(StringTrim.trim(this.client.getClientBillingAddressL1()).toString(), ",", false);
        if (hasComma) {
            String trimmedLine2 = StringTrim.trim(this.client.getClientBillingAddressL2()).toString();
            if (trimmedLine2.length() > 0) {
                addressLine2 = trimmedLine2;
            }
            if (addressLine2 != null) {
                combinedAddress.append(addressLine2);
            }
        } else {
            String trimmedLine2 = StringTrim.trim(this.client.getClientBillingAddressL2()).toString();
            if (trimmedLine2.length() > 0) {
                addressLine2 = trimmedLine2;
            }
            if (addressLine2 != null) {
                if (combinedAddress.length() > 0) {
                    combinedAddress.append(", ");
                }

                combinedAddress.append(addressLine2);
            }
        }

        eAddress.setText(combinedAddress.toString());
    }

    /** Once a statement is written (CaseDispatcher 11) the loading snackbar goes, ready for the next export. */
    public final void prepareExport() {
        // snackbarHelper is inherited and may not have been created, so the dismiss is guarded.
        if (this.snackbarHelper != null) {
            this.snackbarHelper.dismissDialog();
        }
    }

    /**
     * Enables or disables the export button and styles it to match. Enabled gives colorSecondary
     * at full opacity; disabled gives colorTertiary at 0.35 opacity.
     */
    public final void updateExportButton(boolean enabled) {
        ActivityClientDashboardBinding binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.btnExportStatement.setEnabled(enabled);
        binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // On the disabled path this 0.5 is overwritten by 0.35 further down, so a disabled button
        // ends at 0.35. An enabled button ends at 1.0.
        binding.btnExportStatement.setAlpha(enabled ? 1.0F : 0.5F);
        binding = this.binding;
        if (enabled) {
            if (binding == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            MaterialButton button = binding.btnExportStatement;
            // The shared MeasurementFlags2 instance is created the first time it is needed, then
            // the theme colour is resolved against this activity.
            if (MeasurementFlags2.cachedInstance == null) {
                MeasurementFlags2.cachedInstance = new MeasurementFlags2(1);
            }

            button.setBackgroundColor(MeasurementFlags2.resolveAttributeData(this, R.attr.colorSecondary));
            binding = this.binding;
            if (binding == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Opacity is set again after the colour change, so the enabled button ends fully
            // opaque.
            binding.btnExportStatement.setAlpha(1.0F);
            return;
        }

        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        MaterialButton button = binding.btnExportStatement;
        // Same lazy creation as on the enabled path, since either path may be the first to run.
        if (MeasurementFlags2.cachedInstance == null) {
            MeasurementFlags2.cachedInstance = new MeasurementFlags2(1);
        }

        button.setBackgroundColor(
                MeasurementFlags2.resolveAttributeData(this, R.attr.colorTertiary));

        binding = this.binding;
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A disabled button ends fainter than the 0.5 set above.
        binding.btnExportStatement.setAlpha(0.35f);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs first so the base class is set up before the layout and the inherited toolbar
        // helpers are used.
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView attaches it only after every
        // required view is found.
        View view = this.getLayoutInflater().inflate(R.layout.activity_client_dashboard, null, false);
        int id;
        // Every required child view is looked up; the first missing one is reported below
        missingView:
        {
            // id is set before each lookup, so on a break it still names the view that was
            // missing, and the message below reports the first missing one in this order.
            id = R.id.btnExportStatement;
            MaterialButton btnExportStatement = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (btnExportStatement == null) {
                break missingView;
            }
            id = R.id.cardClientInfo;
            MaterialCardView cardClientInfo = (MaterialCardView) ViewFinder.findChildViewById(view, id);
            if (cardClientInfo == null) {
                break missingView;
            }
            // The summary cards, guideline, input layouts and static label views only have to
            // exist. They are checked but not stored in the binding.
            id = R.id.cardClientTotalBalanceDue;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardClientTotalExpense;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardClientTotalOverdue;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardClientTotalPaid;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardClientTotalProfit;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardClientTotalSale;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.cardClientTotalUnpaid;
            if ((MaterialCardView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.guideline;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.includeToolbar;
            View includeToolbarView = ViewFinder.findChildViewById(view, id);
            if (includeToolbarView == null) {
                break missingView;
            }
            // The included toolbar is wrapped in a SimpleBinding, and the binding exposes it as
            // includeToolbar.root.
            MaterialToolbar toolbar = (MaterialToolbar) includeToolbarView;
            SimpleBinding includeToolbar = new SimpleBinding(14, toolbar);
            id = R.id.pBar;
            ContentLoadingProgressBar pBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(view, id);
            if (pBar == null) {
                break missingView;
            }
            id = R.id.tilCurrencySelection;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tilDateSelection;
            if ((TextInputLayout) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tvClientAddress;
            MaterialTextView tvClientAddress = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientAddress == null) {
                break missingView;
            }
            id = R.id.tvClientBalanceInvoicesCount;
            MaterialTextView tvClientBalanceInvoicesCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientBalanceInvoicesCount == null) {
                break missingView;
            }
            id = R.id.tvClientDetail;
            MaterialTextView tvClientDetail = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientDetail == null) {
                break missingView;
            }
            id = R.id.tvClientEmail;
            MaterialTextView tvClientEmail = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientEmail == null) {
                break missingView;
            }
            id = R.id.tvClientExpenseCount;
            MaterialTextView tvClientExpenseCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientExpenseCount == null) {
                break missingView;
            }
            id = R.id.tvClientOverdueInvoiceCount;
            MaterialTextView tvClientOverdueInvoiceCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientOverdueInvoiceCount == null) {
                break missingView;
            }
            id = R.id.tvClientPaidInvoicesCount;
            MaterialTextView tvClientPaidInvoicesCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientPaidInvoicesCount == null) {
                break missingView;
            }
            id = R.id.tvClientPhone;
            MaterialTextView tvClientPhone = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientPhone == null) {
                break missingView;
            }
            id = R.id.tvClientTotalBalanceDue;
            MaterialTextView tvClientTotalBalanceDue = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalBalanceDue == null) {
                break missingView;
            }
            id = R.id.tvClientTotalExpense;
            MaterialTextView tvClientTotalExpense = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalExpense == null) {
                break missingView;
            }
            id = R.id.tvClientTotalInvoicesCount;
            MaterialTextView tvClientTotalInvoicesCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalInvoicesCount == null) {
                break missingView;
            }
            id = R.id.tvClientTotalOverdue;
            MaterialTextView tvClientTotalOverdue = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalOverdue == null) {
                break missingView;
            }
            id = R.id.tvClientTotalPaid;
            MaterialTextView tvClientTotalPaid = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalPaid == null) {
                break missingView;
            }
            id = R.id.tvClientTotalProfit;
            MaterialTextView tvClientTotalProfit = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalProfit == null) {
                break missingView;
            }
            id = R.id.tvClientTotalSale;
            MaterialTextView tvClientTotalSale = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalSale == null) {
                break missingView;
            }
            id = R.id.tvClientTotalUnpaid;
            MaterialTextView tvClientTotalUnpaid = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientTotalUnpaid == null) {
                break missingView;
            }
            id = R.id.tvClientUnpaidInvoiceCount;
            MaterialTextView tvClientUnpaidInvoiceCount = (MaterialTextView) ViewFinder.findChildViewById(view, id);
            if (tvClientUnpaidInvoiceCount == null) {
                break missingView;
            }
            id = R.id.tvCurrencyCode;
            MaterialAutoCompleteTextView tvCurrencyCode = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, id);
            if (tvCurrencyCode == null) {
                break missingView;
            }
            id = R.id.tvDashboardDays;
            MaterialAutoCompleteTextView tvDashboardDays = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(view, id);
            if (tvDashboardDays == null) {
                break missingView;
            }
            id = R.id.tvTextClientAddress;
            if ((MaterialTextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tvTextClientDetail;
            if ((MaterialTextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tvTextClientEmail;
            if ((MaterialTextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tvTextClientPhoneNo;
            if ((MaterialTextView) ViewFinder.findChildViewById(view, id) == null) {
                break missingView;
            }

            // Only reached when every lookup succeeded. The root is cast to LinearLayout, so a
            // layout with another root type would fail here.
            LinearLayout root = (LinearLayout) view;
            // Assigning binding before anything else reads it is required; bindClientInfo and
            // updateExportButton throw while it is null.
            this.binding = new ActivityClientDashboardBinding(root, btnExportStatement, cardClientInfo, includeToolbar,
                    pBar, tvClientAddress, tvClientBalanceInvoicesCount, tvClientDetail, tvClientEmail,
                    tvClientExpenseCount, tvClientOverdueInvoiceCount, tvClientPaidInvoicesCount, tvClientPhone,
                    tvClientTotalBalanceDue, tvClientTotalExpense, tvClientTotalInvoicesCount, tvClientTotalOverdue,
                    tvClientTotalPaid, tvClientTotalProfit, tvClientTotalSale, tvClientTotalUnpaid,
                    tvClientUnpaidInvoiceCount, tvCurrencyCode, tvDashboardDays);
            this.setContentView(root);
            Intent intent = this.getIntent();
            // A missing "client" extra leaves an empty Client, so the screen still opens, with
            // blank details and that Client's id.
            Client model = (Client) CommonUtils.getParcelableFromIntent(intent, "client", Client.class);
            this.client = model == null ? new Client() : model;
            // Runs after client is replaced, so the header shows the client from the intent and
            // not the placeholder.
            this.bindClientInfo();
            LiveEvent clientEvent = ((ClientViewModel) this.walletViewModel.getValue()).clientEvent;
            // Changes posted to the client view model's clientEvent go to DashboardEventHandler
            // mode 1.
            clientEvent.observe(this, new Observer2(8, new DashboardEventHandler(this, 1)));
            ActivityClientDashboardBinding binding = this.binding;
            if (binding == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Tapping the client card is handled by ClickListener mode 4.
            binding.cardClientInfo.setOnClickListener(new ClickListener(4, this));
            DashboardEventHandler settingsHandler = new DashboardEventHandler(this, 2);
            LiveEvent settingsEvent = ((BusinessViewModel) this.invoiceViewModel.getValue()).loadSettings();
            // The settings result is routed through an ObserverAdapter to DashboardEventHandler
            // mode 2.
            settingsEvent.observe(this, new Observer2(8, new ObserverAdapter(18, this, settingsHandler)));
            // The edit menu is registered with DashboardEventHandler mode 0.
            this.addResultListener(R.menu.menu_edit, new DashboardEventHandler(this, 0));
            this.requestNotificationPermissionIfNeeded();
            return;
        }
        // Reached only through a break from the block above. The message appends the resource name
        // of the missing id, for example the tvClientPhone entry if that view is absent. In that
        // case binding stays null and no content view is set.
        Logger2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
