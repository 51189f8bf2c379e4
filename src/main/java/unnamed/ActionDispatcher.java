/*
 * Holds three bound objects and an op selector, and when invoked with one value runs the reaction
 * that op picks. The reactions include showing a toast and dismissing a dialog before refreshing
 * or finishing a screen, and exporting estimates or invoices with their client names. Others run
 * an expense query and observe its result, refresh dashboard amount, count, balance and date-range
 * views, choose a business, or hand a Drive service to the backup screen. The constructor fixes
 * the fields, so one instance always runs the same branch. Each branch casts the bound objects to
 * its own types, so whoever builds an instance must pass objects of exactly those types for that
 * op.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.others.DashboardFilter;
import com.galvenix.invoiceapp.data.models.others.InvoiceFilter;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.BackupAndRestoreActivity;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.dashboard.DashboardActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNoteDetailActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.google.api.services.drive.Drive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Shared callback that runs one of several UI actions, chosen by {@code op},
 * on the three bound objects and the value it receives.
 */
public final class ActionDispatcher
        implements Function1<Object, Object> {

    /**
     * The object each branch acts on, cast per branch to a fragment, an activity,
     * InvoiceTemplateController or DriveServiceHelper; a wrong type for the chosen op fails with
     * ClassCastException in invoke.
     */
    public final Object first;
    /**
     * Second bound object, read per branch as a message String, a Business, a CurrencyInfo, an
     * Observer3 or a Context.
     */
    public final Object second;
    /**
     * Third bound object, read per branch as a dialog, a List, a Business, a CurrencyInfo, a
     * BigDecimal or a callback.
     */
    public final Object third;
    /**
     * Values 0 through 28 select their own case; any other value reaches the default branch, which
     * expects an InvoiceTemplateController as first.
     */
    public final int op;

    /**
     * Only stores its arguments; no check ties op to the types of first, second and third, so a
     * mismatch shows up only when invoke runs.
     */
    public ActionDispatcher(Object first, Object second, Object third, int selector) {
        this.op = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each branch casts value to its own expected type and returns Unit.INSTANCE. Only branch 8 and branch
     * 12 accept a null value; the other branches dereference or cast it directly.
     */
    @Override
    public final Object invoke(Object value) {
        // The fields are copied into locals so each branch can cast them under its own names;
        // value is the single argument the caller passes when the callback fires.
        Object owner = first;
        Object arg = second;
        Object extra = third;
        Object obj = value;
        switch (op) {
            case 0: {
                // Archive result on the delivery-notes archive fragment: the String is the text to
                // show and the dialog is the one that started the action.
                ArchiveDlNotesFragment fragment = (ArchiveDlNotesFragment) owner;
                String msg = (String) arg;
                ConfirmDialog dlg = (ActionDialog) extra;
                Integer code = (Integer) obj;

                // The toast takes its context from fragment.requireActivity(), so the fragment must still be
                // able to supply one when this callback runs.
                Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show();
                dlg.dismiss();

                // hostActivity is read from the fragment and may be null; only when present does
                // it get result -1 (Activity.RESULT_OK), so whatever started that activity learns
                // that data changed.
                Activity host = fragment.hostActivity;
                if (host != null) {
                    host.setResult(-1);
                }

                // Observing the archive state again after the dialog closes lets the list pick up
                // the result of the action.
                fragment.observeArchiveState();
                return Unit.INSTANCE;
            }
            case 1: {
                // Export of archived estimates: list_a is the bound list of Estimate objects and
                // list_b is the received list, passed to ExportTask unchanged.
                ArchiveEstimatesFragment fragment = (ArchiveEstimatesFragment) owner;
                Business bizRef = (Business) arg;
                List list_a = (List) extra;
                List list_b = (List) obj;

                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this branch must run while the fragment still has an activity.
                FragmentActivity gateway = fragment.requireActivity();

                InvoiceFilter filterRef = fragment.getInvoiceFilter();

                CurrencyInfo currencyRef = bizRef.getCurrencyInfo();

                Iterator iterObj = list_a.iterator();
                // One client name is added per estimate in list_a's order, so the i-th name
                // belongs to the i-th estimate; repeated client names stay as separate entries,
                // and an empty list_a gives an empty name list.
                ArrayList nameTarget = new ArrayList(xz.L(list_a, 10));
                while (iterObj.hasNext()) {
                    Object omOb = iterObj.next();
                    // Every element of list_a must be an Estimate with client info, or the cast or
                    // getClientName call throws before any export starts.
                    Estimate ob2 = (Estimate) omOb;
                    nameTarget.add(ob2.getClientInfo().getClientName());
                }

                DocType docTRef = DocType.ESTIMATE;
                // The callback gets the fragment and the int 0; the export starts at once with
                // execute(), after the filter, the business currency and the names are in hand.
                ArchivedEstimatesCallback responseCallback = new ArchivedEstimatesCallback(fragment, 0);

                ExportTask task = new ExportTask(gateway, filterRef, currencyRef, nameTarget, list_b, null, docTRef, responseCallback);
                task.execute();
                return Unit.INSTANCE;
            }
            // Same archive-result sequence as op 0 on the estimates archive fragment, finishing
            // with observeArchive.
            case 2: {
                ArchiveEstimatesFragment fragment = (ArchiveEstimatesFragment) owner;
                String msg = (String) arg;
                ConfirmDialog dlg = (ActionDialog) extra;
                Integer code = (Integer) obj;

                Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show();
                dlg.dismiss();

                Activity host = fragment.hostActivity;
                if (host != null) {
                    host.setResult(-1);
                }

                fragment.observeArchive();
                return Unit.INSTANCE;
            }
            case 3: {
                // Expense export on the expenses archive fragment, using the business id rather
                // than its currency.
                ArchiveExpensesFragment fragment = (ArchiveExpensesFragment) owner;
                Business bizRef = (Business) arg;
                List list_a = (List) extra;
                List list_b = (List) obj;

                ExpenseViewModel vmRef = fragment.getExpenseViewModel();

                long businessId = bizRef.getBusinessId();
                // eventRef is shared: it goes both into the ExpenseQueryCoroutine, together with
                // the view model and business id, and into the later d call, so the query and the
                // observer meet on the same object.
                b02 eventRef = new b02();

                hn3.q(
                        j70.x(vmRef),
                        null,
                        null,
                        new ExpenseQueryCoroutine(eventRef, vmRef, businessId, null, 1),
                        3
                );

                // The TemplateActionHandler with mode 2 holds the fragment, the business and both
                // lists, with the received list_b placed before the bound list_a; Observer2 wraps
                // it and eventRef.d gets the fragment as first argument.
                Observer2 obsRef = new Observer2(2, new TemplateActionHandler(fragment, bizRef, list_b, list_a, 2));
                eventRef.d(fragment, obsRef);
                return Unit.INSTANCE;
            }
            case 4: {
                // Same archive-result sequence as op 0 on the expenses archive fragment, finishing
                // with observeData.
                ArchiveExpensesFragment fragment = (ArchiveExpensesFragment) owner;
                String msg = (String) arg;
                ConfirmDialog dlg = (ActionDialog) extra;
                Integer code = (Integer) obj;

                Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show();
                dlg.dismiss();

                Activity host = fragment.hostActivity;
                if (host != null) {
                    host.setResult(-1);
                }

                fragment.observeData();
                return Unit.INSTANCE;
            }
            case 5: {
                // Same export flow as op 1, but for invoices: the filter is read from the
                // fragment's invoiceFilter field and every element of list_a must be an Invoice.
                InvoicesFragment fragment = (InvoicesFragment) owner;
                Business bizRef = (Business) arg;
                List list_a = (List) extra;
                List list_b = (List) obj;

                FragmentActivity gateway = fragment.requireActivity();

                InvoiceFilter filterRef = fragment.invoiceFilter;

                CurrencyInfo currencyRef = bizRef.getCurrencyInfo();

                Iterator iterObj = list_a.iterator();
                ArrayList nameTarget = new ArrayList(xz.L(list_a, 10));
                while (iterObj.hasNext()) {
                    Object omOb = iterObj.next();
                    Invoice ob2 = (Invoice) omOb;
                    nameTarget.add(ob2.getClientInfo().getClientName());
                }

                DocType docTRef = DocType.INVOICE;
                // The callback is again built with mode 0, here holding an InvoicesFragment.
                ArchivedEstimatesCallback responseCallback = new ArchivedEstimatesCallback(fragment, 0);

                ExportTask task = new ExportTask(gateway, filterRef, currencyRef, nameTarget, list_b, null, docTRef, responseCallback);
                task.execute();
                return Unit.INSTANCE;
            }
            case 6: {
                // Same archive-result sequence as op 0 on the invoices fragment, finishing with
                // refreshInvoices.
                InvoicesFragment fragment = (InvoicesFragment) owner;
                String msg = (String) arg;
                ConfirmDialog dlg = (ActionDialog) extra;
                Integer code = (Integer) obj;

                Toast.makeText(fragment.requireActivity(), msg, Toast.LENGTH_SHORT).show();
                dlg.dismiss();

                Activity host = fragment.hostActivity;
                if (host != null) {
                    host.setResult(-1);
                }

                fragment.refreshInvoices();
                return Unit.INSTANCE;
            }
            case 7: {
                // Fills the currency dropdown on the client dashboard from the received list and
                // reports the first selection to obs_a.
                ClientDashboardActivity activity = (ClientDashboardActivity) owner;
                Observer3 obs_a = (Observer3) arg;
                Business biz_a = (Business) extra;
                List list_a = (List) obj;
                int templateIdx = ClientDashboardActivity.DEFAULT_POSITION;

                // hseed is taken from list_a by wz.Q; it becomes both the dropdown's shown text
                // and the value passed to obs_a.
                String hseed = (String) wz.Q(list_a);

                ActivityClientDashboardBinding vb_c = activity.binding;
                // The view binding must exist before this runs. If it is null, throwUninitializedPropertyAccessException is called
                // with "binding" and the branch throws. Every binding read below repeats this
                // check.
                if (vb_c == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) vb_c.currencyDropdown).setSimpleItems((String[]) list_a.toArray(new String[0]));

                ActivityClientDashboardBinding vb_c2 = activity.binding;
                if (vb_c2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) vb_c2.currencyDropdown).setText(hseed, false);

                ActivityClientDashboardBinding vb_c3 = activity.binding;
                if (vb_c3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The item listener holds the activity, the full list_a and the business with mode
                // 1, so later taps are handled against the same list that was shown.
                ItemClickHandler clObsRef = new ItemClickHandler(activity, list_a, biz_a, 1);
                ((MaterialAutoCompleteTextView) vb_c3.currencyDropdown).setOnItemClickListener(clObsRef);

                // obs_a is called only after items, text and listener are all in place, so it sees
                // a fully wired dropdown.
                obs_a.invoke(hseed);
                return Unit.INSTANCE;
            }
            case 8: {
                // Applies a picked date range to the client dashboard; a null pair is one of the
                // paths that restores the last saved range text.
                ClientDashboardActivity activity = (ClientDashboardActivity) owner;
                Business biz_a = (Business) arg;
                CurrencyInfo currency = (CurrencyInfo) extra;
                Pair dateRange = (Pair) obj;

                if (dateRange != null) {
                    Object rhs = dateRange.second;
                    Object lhs = dateRange.first;

                    // dashboardFilter is read again before each use; if it is null, the dates are
                    // not stored and nothing is loaded.
                    DashboardFilter bizPtr = activity.dashboardFilter;
                    if (bizPtr != null) {
                        // The pair's first is the start date and its second the end date. Both
                        // must be Long, or this cast throws.
                        bizPtr.setStartDate((Long) lhs);
                    }
                    DashboardFilter bizPtrSecond = activity.dashboardFilter;
                    if (bizPtrSecond != null) {
                        bizPtrSecond.setEndDate((Long) rhs);
                    }

                    // With a filter present the dashboard is reloaded for this business and the
                    // range text is shown; with no filter, control falls through to the restore
                    // step below even though the pair was not null.
                    DashboardFilter activePtr = activity.dashboardFilter;
                    if (activePtr != null) {
                        activity.loadDashboard(activePtr, biz_a.getBusinessId());

                        ActivityClientDashboardBinding vb_settingsTExport = activity.binding;
                        if (vb_settingsTExport == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        AutoCompleteTextView rangeView = (MaterialAutoCompleteTextView) vb_settingsTExport.dateRangeDropdown;
                        // formatDateRange gets start and end as longs and the currency's date
                        // pattern, so the shown range follows that pattern.
                        String range_str = ViewFinder.formatDateRange(((Number) lhs).longValue(), ((Number) rhs).longValue(), currency.getDateFormatPattern());
                        rangeView.setText(range_str, false);

                        ActivityClientDashboardBinding vb_settingstemplates = activity.binding;
                        if (vb_settingstemplates == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The text just shown is saved into selectedCurrencyCode, and the restore
                        // step below reads that field back.
                        activity.selectedCurrencyCode = ((MaterialAutoCompleteTextView) vb_settingstemplates.dateRangeDropdown).getText().toString();
                        return Unit.INSTANCE;
                    }
                }

                // Reached when the pair is null or no dashboardFilter exists; the dropdown gets
                // the last saved text back, with no filtering.
                ActivityClientDashboardBinding vb_settingsTImport2 = activity.binding;
                if (vb_settingsTImport2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialAutoCompleteTextView) vb_settingsTImport2.dateRangeDropdown).setText(activity.selectedCurrencyCode, false);
                return Unit.INSTANCE;
            }
            case 9: {
                // Fills the client dashboard's amount, expense count and balance from a (amount,
                // count) pair and the bound input_b.
                ClientDashboardActivity self_ctx = (ClientDashboardActivity) owner;
                CurrencyInfo locale_cfg = (CurrencyInfo) arg;
                BigDecimal input_b = (BigDecimal) extra;
                DataPair data_pair = (DataPair) obj;

                int initial_idx = ClientDashboardActivity.DEFAULT_POSITION;
                // The pair's first value is the expense amount and its second the expense count.
                BigDecimal exported_nr = (BigDecimal) data_pair.first;

                ActivityClientDashboardBinding vb_settingPref = self_ctx.binding;
                if (vb_settingPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The amount is formatted through the statement view model with the bound
                // CurrencyInfo.
                vb_settingPref.amountText.setText(AmountFormatter.format(self_ctx.getStatementViewModel(), exported_nr, locale_cfg));

                // The count picks the singular string only when it is exactly 1; 0 and 2 both use
                // the plural one, so 3 gives text_client_expenses_desc filled with "3".
                int step_counter = ((Number) data_pair.second).intValue();

                ActivityClientDashboardBinding vb_invoicePrefs = self_ctx.binding;
                if (vb_invoicePrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                vb_invoicePrefs.expenseCountText.setText(step_counter == 1
                        ? self_ctx.getString(R.string.text_client_expense_desc, String.valueOf(step_counter))
                        : self_ctx.getString(R.string.text_client_expenses_desc, String.valueOf(step_counter)));

                // Balance is input_b minus the expense amount; with input_b 500.00 and an amount
                // of 120.50 it is 379.50, which is then formatted by formatBalance. A larger
                // amount gives a negative balance.
                BigDecimal calculated_diff = input_b.subtract(exported_nr);

                ActivityClientDashboardBinding vb_paper = self_ctx.binding;
                if (vb_paper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) vb_paper.balanceText).setText(AmountFormatter.formatBalance(self_ctx.getStatementViewModel(), calculated_diff, locale_cfg));

                return Unit.INSTANCE;
            }
            case 10: {
                // Chooses which business the expense editor uses, then runs the bound callback.
                CreateOrEditExpenseActivity appInstance = (CreateOrEditExpenseActivity) owner;
                Business biz_a = (Business) arg;
                DispatchLambda cbAction = (DispatchLambda) extra;
                Business biz_b = (Business) obj;

                // A null received business falls back to the bound biz_a, so the activity's
                // business is never set to null here.
                if (biz_b != null) {
                    appInstance.business = biz_b;
                } else {
                    int default_flag = CreateOrEditExpenseActivity.INITIAL_FLAG;
                    appInstance.business = biz_a;
                }
                // The callback is given biz_a, the bound business, even when biz_b was stored in
                // the activity.
                cbAction.invoke(biz_a);

                return Unit.INSTANCE;
            }
            case 11: {
                // Dashboard version of op 9: the same (amount, count) pair fills amount, count and
                // balance views through the summary view model.
                DashboardActivity appInstance = (DashboardActivity) owner;
                CurrencyInfo currConfig = (CurrencyInfo) arg;
                BigDecimal summaryInput = (BigDecimal) extra;
                DataPair summaryData = (DataPair) obj;

                int defaultFilter = DashboardActivity.DEFAULT_FILTER_INDEX;
                BigDecimal parsedSub = (BigDecimal) summaryData.first;

                ExpensesBinding constBinding = appInstance.binding;
                if (constBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) constBinding.amountText).setText(AmountFormatter.format(appInstance.getSummaryViewModel(), parsedSub, currConfig));

                int countInt = ((Number) summaryData.second).intValue();

                ExpensesBinding eBinding = appInstance.binding;
                if (eBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((MaterialTextView) eBinding.countText).setText(String.valueOf(countInt) + " " + appInstance.getString((countInt == 1) ? R.string.text_expense : R.string.text_expenses));

                // Balance is summaryInput minus the expense amount: 1000 minus 250 gives 750, and
                // an amount above the input gives a negative value for formatBalance.
                BigDecimal balanceTotal = summaryInput.subtract(parsedSub);

                ExpensesBinding eBinding2 = appInstance.binding;
                if (eBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialTextView) eBinding2.balanceText).setText(AmountFormatter.formatBalance(appInstance.getSummaryViewModel(), balanceTotal, currConfig));

                return Unit.INSTANCE;
            }
            case 12: {
                // Dashboard version of op 8, using selectedFilter, applyFilter and
                // selectedCurrency; a null pair or a missing filter leads to the restore step at
                // the end.
                DashboardActivity appInstance = (DashboardActivity) owner;
                Business biz_a = (Business) arg;
                CurrencyInfo currConfig = (CurrencyInfo) extra;
                Pair dateRangeData = (Pair) obj;

                if (dateRangeData != null) {
                    Object srcEndDate = dateRangeData.second;
                    Object srcStartDate = dateRangeData.first;

                    DashboardFilter filterPtr = appInstance.selectedFilter;
                    if (filterPtr != null) {
                        filterPtr.setStartDate((Long) srcStartDate);
                    }
                    DashboardFilter filterPtrSecond = appInstance.selectedFilter;
                    if (filterPtrSecond != null) {
                        filterPtrSecond.setEndDate((Long) srcEndDate);
                    }

                    // The filter is applied with this business's id before the range text is
                    // written and saved into selectedCurrency.
                    DashboardFilter activePtr = appInstance.selectedFilter;
                    if (activePtr != null) {
                        appInstance.applyFilter(activePtr, biz_a.getBusinessId());

                        ExpensesBinding dashboardBinding = appInstance.binding;
                        if (dashboardBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        String range_str = ViewFinder.formatDateRange(((Number) srcStartDate).longValue(), ((Number) srcEndDate).longValue(), currConfig.getDateFormatPattern());
                        dashboardBinding.dateRangeDropdown.setText(range_str, false);

                        ExpensesBinding dashboardBinding2 = appInstance.binding;
                        if (dashboardBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        appInstance.selectedCurrency = dashboardBinding2.dateRangeDropdown.getText().toString();
                        return Unit.INSTANCE;
                    }
                }

                // Shows the last saved range text again when the new range was not applied.
                ExpensesBinding dashboardBinding3 = appInstance.binding;
                if (dashboardBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dashboardBinding3.dateRangeDropdown.setText(appInstance.selectedCurrency, false);
                return Unit.INSTANCE;
            }
            case 13: {
                // Delivery-note detail action result: toast, RESULT_OK, dismiss the dialog, then
                // close the screen.
                DeliveryNoteDetailActivity self = (DeliveryNoteDetailActivity) owner;
                String outMsg = (String) arg;
                DeliveryNoteDialog dlgWrap = (DeliveryNoteDialog) extra;
                Integer exCode = (Integer) obj;

                Toast.makeText(self, outMsg, Toast.LENGTH_SHORT).show();
                // setResult must come before finish so the result reaches the caller; dismissing
                // before finish keeps the dialog from staying attached to a finishing activity.
                self.setResult(-1);
                dlgWrap.dismiss();
                self.finish();
                return Unit.INSTANCE;
            }
            case 14: {
                // Same sequence as op 13 on the delivery-note detail screen.
                DeliveryNoteDetailActivity self = (DeliveryNoteDetailActivity) owner;
                String outMsg = (String) arg;
                DeliveryNoteDialog dlgWrap = (DeliveryNoteDialog) extra;
                Integer exCode = (Integer) obj;

                Toast.makeText(self, outMsg, Toast.LENGTH_SHORT).show();
                self.setResult(-1);
                dlgWrap.dismiss();
                self.finish();
                return Unit.INSTANCE;
            }
            case 15: {
                // Delivery-notes list result: no result is set and the screen stays open;
                // observeSettings runs after the dialog closes.
                DeliveryNotesActivity self = (DeliveryNotesActivity) owner;
                String outMsg = (String) arg;
                ConfirmDialog dlgWrap = (ActionDialog) extra;
                Integer exCode = (Integer) obj;
                int defaultMode = DeliveryNotesActivity.DEFAULT_POSITION;

                Toast.makeText(self, outMsg, Toast.LENGTH_SHORT).show();
                dlgWrap.dismiss();
                self.observeSettings();

                return Unit.INSTANCE;
            }
            case 16: {
                // Runs after a Google sign-in: builds a Drive service for the account and updates
                // the backup screen held by the callback.
                DriveServiceHelper authHelper = (DriveServiceHelper) owner;
                Context appCtx = (Context) arg;
                ActionLambda cbAction = (ActionLambda) extra;
                GoogleSignInAccount account = (GoogleSignInAccount) obj;

                Drive drvPtr = DriveServiceHelper.createDriveService(appCtx, account);
                // cbAction.target must be a BackupAndRestoreActivity or this cast throws; its
                // Drive status is refreshed before any mode checks.
                BackupAndRestoreActivity routerHost = (BackupAndRestoreActivity) cbAction.target;
                int defaultDlgId = BackupAndRestoreActivity.UNSET_VALUE;
                routerHost.updateDriveStatus();

                // In every mode except LINK, the new Drive service goes to the screen's drive
                // action.
                if (routerHost.mode != BackupMode.LINK) {
                    routerHost.handleDriveAction(drvPtr);
                }

                // A pending login request wins: its flag is cleared before openAutoBackup, so a
                // later sign-in does not open it again; otherwise LINK mode without Drive scope
                // gets runAfterSignIn with a BackupRestoreSupplier built with mode 2.
                if (routerHost.awaitingDriveLogin) {
                    routerHost.awaitingDriveLogin = false;
                    routerHost.openAutoBackup();
                } else if (routerHost.mode == BackupMode.LINK && !routerHost.hasDriveScope()) {
                    routerHost.runAfterSignIn(new BackupRestoreSupplier(routerHost, 2));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                // Estimate detail action result, with the same order as op 13: toast, RESULT_OK,
                // dismiss, finish.
                EstimateDetailActivity activity_ref = (EstimateDetailActivity) owner;
                String content_msg = (String) arg;
                EstimateArchiveDialog anim_ref = (EstimateArchiveDialog) extra;
                Integer result_code = (Integer) obj;

                Toast.makeText(activity_ref, content_msg, Toast.LENGTH_SHORT).show();
                activity_ref.setResult(-1);
                anim_ref.dismiss();
                activity_ref.finish();
                return Unit.INSTANCE;
            }
            case 18: {
                // Same sequence as op 17 on the estimate detail screen.
                EstimateDetailActivity activity_ref = (EstimateDetailActivity) owner;
                String content_msg = (String) arg;
                EstimateArchiveDialog anim_ref = (EstimateArchiveDialog) extra;
                Integer result_code = (Integer) obj;

                Toast.makeText(activity_ref, content_msg, Toast.LENGTH_SHORT).show();
                activity_ref.setResult(-1);
                anim_ref.dismiss();
                activity_ref.finish();
                return Unit.INSTANCE;
            }
            case 19: {
                // Same estimate export as op 1 from the active estimates fragment; the only
                // difference is the callback mode, 2.
                EstimatesFragment fragment = (EstimatesFragment) owner;
                Business biz_info = (Business) arg;
                List list_a = (List) extra;
                List list_b = (List) obj;

                ArrayList clientNameBuffer = new ArrayList(xz.L(list_a, 10));
                FragmentActivity ctx_gateway = fragment.requireActivity();
                InvoiceFilter filter_ref = fragment.getInvoiceFilter();
                CurrencyInfo c_info = biz_info.getCurrencyInfo();

                for (Object element_ob : (Iterable) list_a) {
                    clientNameBuffer.add(((Estimate) element_ob).getClientInfo().getClientName());
                }

                DocType documentType = DocType.ESTIMATE;
                // Mode 2 on the callback, next to EstimatesFragment, is what sets this export
                // apart from op 1.
                ArchivedEstimatesCallback export_listener = new ArchivedEstimatesCallback(fragment, 2);

                ExportTask exportWorker = new ExportTask(ctx_gateway, filter_ref, c_info, clientNameBuffer, list_b, null, documentType, export_listener);
                exportWorker.execute();

                return Unit.INSTANCE;
            }
            case 20: {
                // Estimates list result: toast and dismiss with no setResult, then
                // loadBusinessData reloads the list.
                EstimatesFragment fragment = (EstimatesFragment) owner;
                String content_msg = (String) arg;
                ConfirmDialog dlg_ref = (ActionDialog) extra;
                Integer result_code = (Integer) obj;

                Toast.makeText(fragment.requireActivity(), content_msg, Toast.LENGTH_SHORT).show();
                dlg_ref.dismiss();

                fragment.loadBusinessData();
                return Unit.INSTANCE;
            }
            case 21: {
                // Same business fallback as op 10 for the expense detail screen; callback_a.a()
                // runs with no argument after selectedBusiness is set.
                ExpenseDetailActivity self = (ExpenseDetailActivity) owner;
                Business orig_ref = (Business) arg;
                Provider2 callback_a = (Provider2) extra;
                Business res_data = (Business) obj;
                if (res_data != null) {
                    self.selectedBusiness = res_data;
                } else {
                    int defaultValue = ExpenseDetailActivity.DEFAULT_MODE;
                    self.selectedBusiness = orig_ref;
                }
                callback_a.a();
                return Unit.INSTANCE;
            }
            case 22: {
                // Expense detail action result: toast, RESULT_OK, dismiss, finish, in that order.
                ExpenseDetailActivity self = (ExpenseDetailActivity) owner;
                String outMsg = (String) arg;
                ConfirmDialog dlgWrap = (ArchiveToggleDialog) extra;
                Integer exCode = (Integer) obj;

                Toast.makeText(self, outMsg, Toast.LENGTH_SHORT).show();
                self.setResult(-1);
                dlgWrap.dismiss();
                self.finish();
                return Unit.INSTANCE;
            }
            case 23: {
                // Same sequence as op 22 on the expense detail screen.
                ExpenseDetailActivity self = (ExpenseDetailActivity) owner;
                String outMsg = (String) arg;
                ConfirmDialog dlgWrap = (ArchiveToggleDialog) extra;
                Integer exCode = (Integer) obj;

                Toast.makeText(self, outMsg, Toast.LENGTH_SHORT).show();
                self.setResult(-1);
                dlgWrap.dismiss();
                self.finish();
                return Unit.INSTANCE;
            }
            case 24: {
                // Same expense query and observation as op 3, run from ExpensesActivity, whose
                // TemplateActionHandler uses mode 7.
                ExpensesActivity activity = (ExpensesActivity) owner;
                Business biz_a = (Business) arg;
                List list_a = (List) extra;
                List list_b = (List) obj;
                int iVal = ExpensesActivity.DEFAULT_STATE;
                ExpenseViewModel vmRef = activity.getExpenseViewModel();
                long targetBizId = biz_a.getBusinessId();
                b02 eventRef = new b02();
                hn3.q(j70.x(vmRef), null, null, new ExpenseQueryCoroutine(eventRef, vmRef, targetBizId, null, 1), 3);
                // As in op 3, the handler gets the received list_b before the bound list_a.
                TemplateActionHandler callbackRef = new TemplateActionHandler(activity, biz_a, list_b, list_a, 7);
                Observer2 wrappedEvent = new Observer2(2, callbackRef);
                eventRef.d(activity, wrappedEvent);
                return Unit.INSTANCE;
            }
            case 25: {
                // Expenses list result: no result is set and the activity stays open;
                // observeBusiness runs after the dialog closes.
                ExpensesActivity activity = (ExpensesActivity) owner;
                String outMsg = (String) arg;
                ConfirmDialog dlgWrap = (ActionDialog) extra;
                Integer exCode = (Integer) obj;
                int iVal = ExpensesActivity.DEFAULT_STATE;

                Toast.makeText(activity, outMsg, Toast.LENGTH_SHORT).show();
                dlgWrap.dismiss();
                activity.observeBusiness();
                return Unit.INSTANCE;
            }
            case 26: {
                // Invoice detail action result: toast, RESULT_OK, dismiss, finish.
                InvoiceDetailActivity ctx_view = (InvoiceDetailActivity) owner;
                String res_msg = (String) arg;
                InvoiceDialog cb_window = (InvoiceDialog) extra;
                Integer act_result = (Integer) obj;

                Toast.makeText(ctx_view, res_msg, Toast.LENGTH_SHORT).show();
                ctx_view.setResult(-1);
                cb_window.dismiss();
                ctx_view.finish();
                return Unit.INSTANCE;
            }
            case 27: {
                // Same sequence as op 26 on the invoice detail screen.
                InvoiceDetailActivity ctx_view = (InvoiceDetailActivity) owner;
                String res_msg = (String) arg;
                InvoiceDialog cb_window = (InvoiceDialog) extra;
                Integer act_result = (Integer) obj;

                Toast.makeText(ctx_view, res_msg, Toast.LENGTH_SHORT).show();
                ctx_view.setResult(-1);
                cb_window.dismiss();
                ctx_view.finish();
                return Unit.INSTANCE;
            }
            case 28: {
                // Invoice export from InvoiceTemplateController; it matches op 5 except that the
                // callback uses mode 5 and holds the controller.
                InvoiceTemplateController p_section = (InvoiceTemplateController) owner;
                Business owner_b = (Business) arg;
                List list_a = (List) extra;
                List list_b = (List) obj;

                ArrayList names_buffer = new ArrayList(xz.L(list_a, 10));
                FragmentActivity anchor_view = p_section.requireActivity();
                InvoiceFilter model_ref = p_section.invoiceFilter;
                CurrencyInfo meta_payload = owner_b.getCurrencyInfo();

                Iterator iterObj = list_a.iterator();
                while (iterObj.hasNext()) {
                    Invoice elementPtr = (Invoice) iterObj.next();
                    names_buffer.add(elementPtr.getClientInfo().getClientName());
                }

                DocType mode_flag = DocType.INVOICE;
                ArchivedEstimatesCallback callback_sink = new ArchivedEstimatesCallback(p_section, 5);

                ExportTask export_worker = new ExportTask(anchor_view, model_ref, meta_payload, names_buffer, list_b, null, mode_flag, callback_sink);
                export_worker.execute();
                return Unit.INSTANCE;
            }
            default: {
                // Any op outside 0 through 28 ends here, so first must then be an
                // InvoiceTemplateController; after the dialog closes, loadTemplates runs.
                InvoiceTemplateController cont_section = (InvoiceTemplateController) owner;
                String notify_msg = (String) arg;
                ConfirmDialog q_dialog = (ActionDialog) extra;
                Integer code_n = (Integer) obj;

                Toast.makeText(cont_section.requireActivity(), notify_msg, Toast.LENGTH_SHORT).show();
                q_dialog.dismiss();
                cont_section.loadTemplates();
                return Unit.INSTANCE;
            }
        }
    }
}
