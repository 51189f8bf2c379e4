/*
 * Routes callbacks from the estimate, expense, invoice, export, main and backup screens, and runs
 * DAO inserts, through one invoke method keyed by the case id fixed at construction. The argument
 * passed to invoke is the callback's value, such as a list position, a business, a template list,
 * a boolean, a result pair or a database connection. The owner and payload are the two objects
 * captured when the instance was built. Screen cases mostly write a field on the owning screen,
 * such as a sort option, the selected business, a template or the export list, and then hand
 * control to a captured runnable or start a reload. Several cases build further callbacks, and
 * case 20 creates a case 22 instance of this same class to carry its template list forward.
 */
package unnamed;

import kotlin.Unit;
import android.widget.Toast;

import com.galvenix.invoiceapp.data.models.backup.BackupItem;
import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.clientitem.ItemUnit;
import com.galvenix.invoiceapp.data.models.document.EstimateSortOption;
import com.galvenix.invoiceapp.data.models.document.InvoiceSortOption;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseSortOption;
import com.galvenix.invoiceapp.data.models.templatedata.MyTemplate;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.ManageBackupsActivity;
import com.galvenix.invoiceapp.ui.document.estimates.EstimateDetailActivity;
import com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.galvenix.invoiceapp.ui.export.ExportActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 that stands for many different callbacks, chosen by caseId. The DAO kinds
 * (2, 12, 16 to 19, 25, 26, 28 and the default) are a DAO's inserts run on the connection they are
 * handed: the rows of the list, or the one row, through the DAO's insertion adapter. The owner and
 * payload types depend on the case, and each case casts them itself, so a wrong pairing throws
 * ClassCastException. Cases that delegate to a query return its result; every other case returns
 * Unit.
 */
public final class ActionDispatcher2 implements Function1<Object, Object> {
    /**
     * Selects the branch that invoke runs; any id without a case of its own, negative ids
     * included, falls to the default, which inserts a list through a DAO.
     */
    public final int caseId;
    /**
     * First captured object; its expected type depends on caseId, for example an activity, a DAO,
     * a Handler or a Job.
     */
    public final Object owner;
    /**
     * Second captured object, such as a list of sort choices, a dialog, a runnable or the rows to
     * insert; its type also depends on caseId.
     */
    public final Object payload;

    /**
     * Arguments are stored as given with no type check, so a mismatch with caseId only shows up as
     * ClassCastException once invoke runs.
     */
    public ActionDispatcher2(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * The captured fields are read into locals once; str is the fallback handed to getReceipts if
     * the second read of a document uuid gives null.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = "";
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.payload;
        Object obj3 = this.owner;
        // The case id selects which captured callback this instance stands for.
        switch (this.caseId) {
            case 0:
                EstimateDetailActivity estimateDetailActivity = (EstimateDetailActivity) obj3;
                EstimateActionDialog estimateActionDialog = (EstimateActionDialog) obj2;
                Integer position = (Integer) obj;
                // The follow-up step is built once as a CaseDispatcher, so both branches below end
                // in the same work.
                CaseDispatcher caseDispatcher = new CaseDispatcher(23, estimateDetailActivity, estimateActionDialog);
                String uuid = estimateDetailActivity.estimate.getUuid();
                // With a null or blank uuid the step runs at once; otherwise the estimate's
                // receipts are requested first, and the step is wrapped into the observer of that
                // result.
                if (uuid != null && !Preconditions.isBlank(uuid)) {
                    // For estimates the receipts view model comes from the settingsViewModel
                    // holder, while the expense and invoice cases use their own holders.
                    ReceiptsViewModel receiptsViewModel = (ReceiptsViewModel) estimateDetailActivity.settingsViewModel.getValue();
                    String uuid2 = estimateDetailActivity.estimate.getUuid();
                    LiveEvent receipts = receiptsViewModel.getReceipts(estimateDetailActivity, uuid2 != null ? uuid2 : str);
                    LambdaDispatcher d = new LambdaDispatcher(0, caseDispatcher);
                    receipts.observe(estimateDetailActivity, new Observer2(28, d));
                } else {
                    caseDispatcher.run();
                }
                break;
            // The argument indexes the payload list of DataPair choices, and the chosen pair's
            // first value is the sort option. For example, index 2 picks the third pair, and
            // business data then reloads with that sort. An index outside the list throws
            // IndexOutOfBoundsException.
            case 1:
                EstimatesFragment estimatesFragment = (EstimatesFragment) obj3;
                estimatesFragment.sortOption = (EstimateSortOption) ((DataPair) ((List) obj2).get(((Integer) obj).intValue())).first;
                estimatesFragment.loadBusinessData();
                break;
            // Returns what insertList gives back for the payload rows, written on the connection
            // passed in as the argument.
            case 2:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
            case 3:
                ExpenseDetailActivity expenseDetailActivity = (ExpenseDetailActivity) obj3;
                Provider2 provider2 = (Provider2) obj2;
                Business business = (Business) obj;
                // When the expense has a non-zero business id, a Business built from that id goes
                // to createBusiness, and an ActionDispatcher of kind 21 observes the result
                // together with the passed business and the runnable. With an id of 0, the passed
                // business becomes the selection directly.
                if (expenseDetailActivity.expense.getBusinessId() != 0) {
                    LiveEvent createBusiness = ((BusinessViewModel) expenseDetailActivity.businessViewModel.getValue()).createBusiness(new Business(expenseDetailActivity.expense.getBusinessId(), null, null, null, null, null, null, null, null, null, null, null, false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388606, null));
                    ActionDispatcher actionDispatcher2 = new ActionDispatcher(expenseDetailActivity, business, provider2, 21);
                    createBusiness.observe(expenseDetailActivity, new ActionConsumer(0, actionDispatcher2));
                    break;
                } else {
                    // getClass() works here only as a null check: a null business throws
                    // NullPointerException before the field is written or the runnable runs.
                    business.getClass();
                    expenseDetailActivity.selectedBusiness = business;
                    provider2.run();
                    break;
                }
            case 4:
                ExpenseDetailActivity expenseDetailActivity2 = (ExpenseDetailActivity) obj3;
                ConfirmationDialog confirmationDialog = (ConfirmationDialog) obj2;
                Integer position2 = (Integer) obj;
                // Follows the same order as case 0 for an expense: a blank uuid runs the step at
                // once; otherwise the receipts are fetched and the step goes to their observer.
                CaseDispatcher caseDispatcher2 = new CaseDispatcher(26, expenseDetailActivity2, confirmationDialog);
                if (Preconditions.isBlank(expenseDetailActivity2.expense.getUuid())) {
                    caseDispatcher2.run();
                } else {
                    ReceiptsViewModel receiptsViewModel2 = (ReceiptsViewModel) expenseDetailActivity2.receiptsViewModel.getValue();
                    String uuid3 = expenseDetailActivity2.expense.getUuid();
                    LiveEvent receipts2 = receiptsViewModel2.getReceipts(expenseDetailActivity2, uuid3 != null ? uuid3 : str);
                    LambdaDispatcher d2 = new LambdaDispatcher(2, caseDispatcher2);
                    receipts2.observe(expenseDetailActivity2, new ActionConsumer(0, d2));
                }
                break;
            case 5:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
            // The payload for this case must be an ArrayList, not just any List, or the cast
            // throws ClassCastException.
            case 6:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (ArrayList) obj2);
            case 7:
                // Works like case 1: the chosen DataPair's first value becomes the expense sort
                // option, and then observeBusiness runs again.
                ExpensesActivity expensesActivity = (ExpensesActivity) obj3;
                List list = (List) obj2;
                int intValue = ((Integer) obj).intValue();
                int i = ExpensesActivity.DEFAULT_STATE;
                expensesActivity.sortOption = (ExpenseSortOption) ((DataPair) list.get(intValue)).first;
                expensesActivity.observeBusiness();
                break;
            case 8:
                ExportActivity exportActivity = (ExportActivity) obj3;
                ExportResultHandler exportResultHandler = (ExportResultHandler) obj2;
                Business business2 = (Business) obj;
                int i2 = ExportActivity.defaultIndex;
                // An empty business name leaves the toolbar subtitle as it was; either way the
                // business is then passed on to the result handler.
                if (business2.getBusinessName().length() > 0) {
                    ExportBinding exportBinding = exportActivity.binding;
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached; the binding has to be set before this callback
                    // fires.
                    if (exportBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ToolbarBinding) exportBinding.toolbarHolder).toolbar.setSubtitle(business2.getBusinessName());
                }
                exportResultHandler.invoke(business2);
                break;
            case 9:
                ExportActivity exportActivity2 = (ExportActivity) obj3;
                CaseDispatcher caseDispatcher3 = (CaseDispatcher) obj2;
                List list2 = (List) obj;
                // The export list is replaced in place, keeping the same ArrayList object, and
                // only then does the callback run, so it sees the new items. An empty argument
                // leaves the list empty.
                ArrayList arrayList = exportActivity2.exportItems;
                arrayList.clear();
                arrayList.addAll(list2);
                caseDispatcher3.run();
                break;
            case 10:
                ExportActivity exportActivity3 = (ExportActivity) obj3;
                Business business3 = (Business) obj2;
                Integer num = (Integer) obj;
                // Dim the range labels when the count is zero, otherwise show them fully.
                labels:
                {
                    // A null count is handled like a non-zero one, and both labels go back to full
                    // opacity. For example, 0 sets alpha 0.5 on both labels, while 3 or null sets
                    // 1.0.
                    if (num != null) {
                        int i3 = ExportActivity.defaultIndex;
                        if (num.intValue() == 0) {
                            ExportBinding exportBinding2 = exportActivity3.binding;
                            if (exportBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) exportBinding2.startLabel).setAlpha(0.5f);
                            ExportBinding exportBinding3 = exportActivity3.binding;
                            if (exportBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) exportBinding3.endLabel).setAlpha(0.5f);
                            break labels;
                        }
                    }
                    ExportBinding exportBinding4 = exportActivity3.binding;
                    if (exportBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) exportBinding4.startLabel).setAlpha(1.0f);
                    ExportBinding exportBinding5 = exportActivity3.binding;
                    if (exportBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) exportBinding5.endLabel).setAlpha(1.0f);
                }
                // Both loads take the business id from the business captured with this callback,
                // not from the count argument.
                ExportViewModel exportViewModel = exportActivity3.getExportViewModel();
                long businessId3 = business3.getBusinessId();
                LiveEvent liveEvent = new LiveEvent();
                // Two loads for the same business id are started independently, and each is
                // observed by its own handler. Nothing here orders their results.
                // Sales trending and sales by clients follow the invoice count (variant 4).
                hn3.q(j70.x(exportViewModel), null, null, new ExportCoroutine2(liveEvent, exportViewModel, businessId3, null, null, 4), 3);
                // Each call of this case starts both loads again and adds two new observers. The
                // first result goes to ExportResultHandler kind 4 and the second to kind 6, each
                // through its own LiveEvent.
                ExportResultHandler resultHandler = new ExportResultHandler(exportActivity3, 4);
                liveEvent.observe(exportActivity3, new ActionConsumer(3, resultHandler));
                ExportViewModel exportViewModel2 = exportActivity3.getExportViewModel();
                long businessId4 = business3.getBusinessId();
                LiveEvent liveEvent2 = new LiveEvent();
                // The invoices tile follows the invoice count (ExportCoroutine2 variant 4 in this build; 2 counts estimates).
                hn3.q(j70.x(exportViewModel2), null, null, new ExportCoroutine2(liveEvent2, exportViewModel2, businessId4, null, null, 4), 3);
                ExportResultHandler resultHandler2 = new ExportResultHandler(exportActivity3, 6);
                liveEvent2.observe(exportActivity3, new ActionConsumer(3, resultHandler2));
                break;
            case 11:
                // Removing the pending runnable from the Handler stops the timeout from firing.
                // The throwable argument plays no part in this, so completion with or without an
                // error cancels it the same way.
                android.os.Handler timeoutHandler = (android.os.Handler) obj3;
                Runnable timeoutRunnable = (Runnable) obj2;
                Throwable th = (Throwable) obj;
                timeoutHandler.removeCallbacks(timeoutRunnable);
                break;
            case 12:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
            case 13:
                InvoiceDetailActivity invoiceDetailActivity = (InvoiceDetailActivity) obj3;
                Provider2 provider22 = (Provider2) obj2;
                // The delivered template replaces the activity's template before the runnable
                // runs, so the runnable sees the new value; a null template throws first.
                Template template = (Template) obj;
                int i4 = InvoiceDetailActivity.DEFAULT_STATE;
                template.getClass();
                invoiceDetailActivity.template = template;
                provider22.run();
                break;
            case 14:
                InvoiceDetailActivity invoiceDetailActivity2 = (InvoiceDetailActivity) obj3;
                InvoiceCallback invoiceCallback = (InvoiceCallback) obj2;
                Integer position3 = (Integer) obj;
                // Follows the same flow as case 0 for an invoice, with a DispatchAction as the
                // follow-up step and the receipts view model taken from the documentViewModel
                // holder. Returning unit here gives the same result as breaking out of the switch.
                DispatchAction dispatchAction = new DispatchAction(0, invoiceDetailActivity2, invoiceCallback);
                String uuid4 = invoiceDetailActivity2.invoice.getUuid();
                if (uuid4 == null || Preconditions.isBlank(uuid4)) {
                    dispatchAction.call();
                } else {
                    ReceiptsViewModel receiptsViewModel3 = (ReceiptsViewModel) invoiceDetailActivity2.documentViewModel.getValue();
                    String uuid5 = invoiceDetailActivity2.invoice.getUuid();
                    LiveEvent receipts3 = receiptsViewModel3.getReceipts(invoiceDetailActivity2, uuid5 != null ? uuid5 : str);
                    LambdaDispatcher d3 = new LambdaDispatcher(7, dispatchAction);
                    receipts3.observe(invoiceDetailActivity2, new ActionConsumer(4, d3));
                }
                return unit;
            case 15:
                InvoiceTemplateController invoiceTemplateController = (InvoiceTemplateController) obj3;
                // As in case 1, the index selects a DataPair whose first value becomes the invoice
                // sort option before the invoices reload.
                invoiceTemplateController.sortOption = (InvoiceSortOption) ((DataPair) ((List) obj2).get(((Integer) obj).intValue())).first;
                invoiceTemplateController.loadInvoices();
                break;
            case 16:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
            case 17:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (ArrayList) obj2);
            case 18:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
            case 19:
                // Inserts a single ItemUnit rather than a list and returns what insertAndReturnId
                // gives back.
                return ((InsertDao) obj3).getInsertAdapter().insertAndReturnId((DatabaseStatementSource) obj, (ItemUnit) obj2);
            case 20:
                MainActivity mainActivity0 = (MainActivity) obj3;
                SuspendFunction2 suspendFunction20 = (SuspendFunction2) obj2;
                List list3 = (List) obj;
                int i5 = MainActivity.DEFAULT_VALUE;
                // The view model used here is a BusinessViewModel read from the
                // paywallViewModel$delegate holder.
                BusinessViewModel businessViewModel = (BusinessViewModel) mainActivity0.paywallViewModel$delegate.getValue();
                list3.getClass();
                Template template2;
                // The first template in the list is used; an empty list falls back to a freshly
                // constructed Template, so the worker always receives one template.
                if (!list3.isEmpty()) {
                    template2 = (Template) list3.get(0);
                } else {
                    template2 = new Template(0, false, 0, 0, 0, null, null, null, null, null, null, null, null, null, false, null, null, null, null, 0L, null, null, null, null, 16777215, null);
                }
                template2.getClass();
                LiveEvent liveEvent4 = new ResultHolder();
                hn3.q(j70.x(businessViewModel), null, null, new SuspendWorker(businessViewModel, template2, liveEvent4, null, 2), 3);
                // The worker's result goes to a new case 22 instance of this class, which carries
                // the SuspendFunction2 and the full template list, not just the chosen template.
                ActionDispatcher2 actionDispatcher22 = new ActionDispatcher2(22, suspendFunction20, list3);
                liveEvent4.observe(mainActivity0, new ActionConsumer(7, actionDispatcher22));
                break;
            case 21:
                MainActivity mainActivity = (MainActivity) obj3;
                Provider2 provider23 = (Provider2) obj2;
                Boolean bool = (Boolean) obj;
                int i6 = MainActivity.DEFAULT_VALUE;
                // True shows a ConfirmationDialog only while the activity is neither finishing nor
                // destroyed; true on a closing activity does nothing. False runs the captured
                // runnable instead. A null Boolean throws NullPointerException on unboxing.
                if (bool.booleanValue()) {
                    if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                        int i7 = MainActivity.DEFAULT_VALUE;
                        new ConfirmationDialog(mainActivity).show();
                        break;
                    }
                } else {
                    provider23.run();
                    break;
                }
                break;
            case 22:
                SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj3;
                List list4 = (List) obj2;
                Business business4 = (Business) obj;
                int i8 = MainActivity.DEFAULT_VALUE;
                // A null SuspendFunction2 makes this case do nothing. Otherwise it is called with
                // the business from the result and the template list captured in case 20.
                // TemplateCacheLoader is one SuspendFunction2 that takes such a (Business, List)
                // pair.
                if (suspendFunction2 != null) {
                    business4.getClass();
                    list4.getClass();
                    suspendFunction2.invoke(business4, list4);
                    break;
                }
                break;
            case 23:
                MainActivity mainActivity2 = (MainActivity) obj3;
                Business business5 = (Business) obj2;
                List list5 = (List) obj;
                int i9 = MainActivity.DEFAULT_VALUE;
                list5.getClass();
                // An empty client list starts no sync. Otherwise the list is synced under the
                // captured business's id, and MainActivityCallback kind 6 observes the outcome.
                if (!list5.isEmpty()) {
                    ClientViewModel clientViewModel2 = (ClientViewModel) mainActivity2.billingViewModel$delegate.getValue();
                    long businessId = business5.getBusinessId();
                    ResultCallback liveEvent5 = new ResultCallback();
                    hn3.q(j70.x(clientViewModel2), null, null, BusinessDataTaskBlocks.syncClientsBlock(clientViewModel2, businessId, list5, liveEvent5), 3);
                    MainActivityCallback mainActivityCallback = new MainActivityCallback(mainActivity2, 6);
                    liveEvent5.observe(mainActivity2, new ActionConsumer(7, mainActivityCallback));
                    break;
                }
                break;
            case 24:
                ManageBackupsActivity manageBackupsActivity = (ManageBackupsActivity) obj3;
                BackupItem.Item item = (BackupItem.Item) obj2;
                DataPair dataPair = (DataPair) obj;
                int i10 = ManageBackupsActivity.DEFAULT_CODE;
                // Any open progress dialog is dismissed first, whatever the result.
                if (manageBackupsActivity.snackbarHelper != null) manageBackupsActivity.snackbarHelper.dismissDialog();
                Object error = dataPair.second;
                // The pair's second value carries any error. A UserRecoverableAuthIOException
                // shows a reconnect message and closes the screen; any other error shows a
                // timeout-or-reconnect message and keeps the screen open. A Toast duration of 0 is
                // Toast.LENGTH_SHORT.
                if (error != null) {
                    if (error instanceof UserRecoverableAuthIOException) {
                        String string = manageBackupsActivity.getString(R.string.text_google_drive_reconnect);
                        string.getClass();
                        Toast.makeText(manageBackupsActivity, string, 0).show();
                        manageBackupsActivity.finish();
                    } else {
                        String string2 = manageBackupsActivity.getString(R.string.text_timeout_or_reconnect);
                        string2.getClass();
                        Toast.makeText(manageBackupsActivity, string2, 0).show();
                    }
                } else if ((Boolean) dataPair.first) {
                    ArrayList arrayList2 = manageBackupsActivity.backupFiles;
                    // The adapter is refreshed only when the backup was in backupFiles and has
                    // been removed. A missing list, a backup that is not present or a null adapter
                    // leave the screen unchanged.
                    if (arrayList2 != null && arrayList2.remove(item.getBackup())) {
                        BackupFileAdapter backupAdapter = manageBackupsActivity.adapter;
                        if (backupAdapter != null) {
                            // The adapter shows backupFiles itself, so the removal is already in its list.
                            backupAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    String string3 = manageBackupsActivity.getString(R.string.text_delete_backup_failed);
                    string3.getClass();
                    Toast.makeText(manageBackupsActivity, string3, 0).show();
                    break;
                }
                break;
            case 25:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
            case 26:
                return ((InsertDao) obj3).getInsertAdapter().insertAndReturnId((DatabaseStatementSource) obj, (MyTemplate) obj2);
            case 27:
                // The Job is cancelled before the function is invoked with the argument, so the
                // function runs after cancellation has been requested.
                kotlinx.coroutines.Job resultHolder = (kotlinx.coroutines.Job) obj3;
                Function1 loaderHolder = (Function1) obj2;
                Object suspendFunction2Holder = obj;
                resultHolder.cancel(null);
                loaderHolder.invoke(suspendFunction2Holder);
                break;
            case 28:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
            // Works like case 2: the payload list is inserted on the given connection and the
            // insert result is returned.
            default:
                return InsertDaoKt.insertList(((InsertDao) obj3).getInsertAdapter(), (DatabaseStatementSource) obj, (List) obj2);
        }
        return unit;
    }
}
