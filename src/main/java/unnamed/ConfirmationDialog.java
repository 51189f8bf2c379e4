/*
 * One two-button confirmation dialog shared by many screens. kind records which constructor built
 * it, and target holds that screen or fragment. Each constructor passes its title, message and
 * button text resources plus a flag to DialogBase and sets kind. onPositive and onNegative then
 * switch on kind, cast target back to the type that constructor accepted and act on it. The
 * actions include finishing editors, toggling the keep-recent backup setting, starting delete
 * coroutines and observing their LiveEvent results, hiding archive notices, opening system
 * settings or the store page, and requesting storage permission. kind and target must stay paired,
 * because every branch casts target without checking its type.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.expensedata.Expense;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.backup.AutoBackupActivity;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;
import com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity;
import com.galvenix.invoiceapp.ui.expense.ExpensesActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.report.SalesByClientsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByItemsActivity;
import com.galvenix.invoiceapp.ui.report.SalesByTimeActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConfirmationDialog extends DialogBase {
    /**
     * Chooses the branch in onPositive and onNegative; each constructor sets its own value, from 0
     * to 16.
     */
    public final int kind;
    /**
     * The screen or fragment the chosen branch acts on; its runtime type is fixed by kind.
     */
    public final Object target;

    public ConfirmationDialog(AutoBackupActivity screen) {
        super(screen, 0, R.string.text_keep_recent_backup_msg, R.string.text_enable, R.string.text_cancel, false);
        kind = 0;
        target = screen;
    }

    /**
     * Kinds 3 to 6 use the same leave-screen texts and differ only in which editor activity they
     * finish.
     */
    public ConfirmationDialog(CreateOrEditDeliveryNoteActivity screen) {
        super(screen, R.string.text_attention, R.string.text_leave_screen_msg, R.string.text_leave, R.string.text_cancel, true);
        kind = 3;
        target = screen;
    }

    public ConfirmationDialog(DeliveryNotesActivity screen) {
        super(screen, 0, R.string.text_dismiss_notice_message, R.string.text_dismiss, R.string.text_cancel, true);
        kind = 7;
        target = screen;
    }

    public ConfirmationDialog(CreateOrEditEstimateActivity screen) {
        super(screen, R.string.text_attention, R.string.text_leave_screen_msg, R.string.text_leave, R.string.text_cancel, true);
        kind = 4;
        target = screen;
    }

    public ConfirmationDialog(CreateOrEditInvoiceActivity screen) {
        super(screen, R.string.text_attention, R.string.text_leave_screen_msg, R.string.text_leave, R.string.text_cancel, true);
        kind = 6;
        target = screen;
    }

    public ConfirmationDialog(CreateOrEditExpenseActivity screen) {
        super(screen, R.string.text_attention, R.string.text_leave_screen_msg, R.string.text_leave, R.string.text_cancel, true);
        kind = 5;
        target = screen;
    }

    /**
     * The only constructor that takes a ready-made Spanned body instead of a message resource.
     */
    public ConfirmationDialog(ExpenseDetailActivity screen, Spanned body) {
        super(screen, R.string.text_delete_expense, body, R.string.text_delete, R.string.text_cancel, true);
        kind = 9;
        target = screen;
    }

    public ConfirmationDialog(ExpensesActivity screen) {
        super(screen, 0, R.string.text_dismiss_notice_message, R.string.text_dismiss, R.string.text_cancel, true);
        kind = 10;
        target = screen;
    }

    /**
     * Prompt shown when a new version is available; its negative button ends the app rather than
     * just closing the dialog.
     */
    public ConfirmationDialog(MainActivity screen) {
        super(screen, R.string.text_new_version_available, R.string.text_new_version_available_message, R.string.text_update, R.string.text_exit, false);
        kind = 13;
        target = screen;
    }

    /**
     * Kinds 14 to 16 share their permission texts and differ only in which report screen they
     * serve.
     */
    public ConfirmationDialog(SalesByClientsActivity screen) {
        super(screen, R.string.text_permission_needed, R.string.text_permission_message_report, R.string.text_allow, R.string.text_cancel, true);
        kind = 14;
        target = screen;
    }

    public ConfirmationDialog(SalesByItemsActivity screen) {
        super(screen, R.string.text_permission_needed, R.string.text_permission_message_report, R.string.text_allow, R.string.text_cancel, true);
        kind = 15;
        target = screen;
    }

    public ConfirmationDialog(SalesByTimeActivity screen) {
        super(screen, R.string.text_permission_needed, R.string.text_permission_message_report, R.string.text_allow, R.string.text_cancel, true);
        kind = 16;
        target = screen;
    }

    /**
     * Shown when a permission must be granted in system settings; its positive branch opens the
     * app's settings page.
     */
    public ConfirmationDialog(BaseActivity screen) {
        super(screen, 0, R.string.allow_permission_from_settings, R.string.go_to_settings, R.string.text_cancel, true);
        kind = 1;
        target = screen;
    }

    /**
     * Fragments supply a Context separately, because target is the fragment itself and a fragment
     * is not a Context.
     */
    public ConfirmationDialog(ClientsListFragment screen, Context context) {
        super(context, R.string.text_delete_clients, R.string.text_delete_clients_msg, R.string.text_delete, R.string.text_cancel, true);
        kind = 2;
        target = screen;
    }

    public ConfirmationDialog(EstimatesFragment screen, androidx.fragment.app.FragmentActivity context) {
        super(context, 0, R.string.text_dismiss_notice_message, R.string.text_dismiss, R.string.text_cancel, true);
        kind = 8;
        target = screen;
    }

    public ConfirmationDialog(InvoiceTemplateController screen, androidx.fragment.app.FragmentActivity context) {
        super(context, 0, R.string.text_dismiss_notice_message, R.string.text_dismiss, R.string.text_cancel, true);
        kind = 11;
        target = screen;
    }

    public ConfirmationDialog(ItemsFragment screen, Context context) {
        super(context, R.string.text_delete_items, R.string.text_delete_items_msg, R.string.text_delete, R.string.text_cancel, true);
        kind = 12;
        target = screen;
    }

    private final void reserved0() {
    }

    private final void reserved1() {
    }

    private final void reserved2() {
    }

    @Override
    public void onNegative() {
        // On the negative button, kind 0 turns the keep-recent switch off, kinds 2 to 12 only
        // dismiss, kind 13 closes the app, and kinds 1, 14, 15 and 16 reach the empty default and
        // do nothing.
        switch (kind) {
            case 0:
                // Declining sets the keep-recent switch on the backup screen to off.
                int backupDefault = AutoBackupActivity.DEFAULT_VALUE;
                ((AutoBackupActivity) target).updateKeepRecentSwitch(false);
                return;
            case 2:
                dismiss();
                return;
            case 3:
                dismiss();
                return;
            case 4:
                dismiss();
                return;
            case 5:
                dismiss();
                return;
            case 6:
                dismiss();
                return;
            case 7:
                dismiss();
                return;
            case 8:
                dismiss();
                return;
            case 9:
                dismiss();
                return;
            case 10:
                dismiss();
                return;
            case 11:
                dismiss();
                return;
            case 12:
                dismiss();
                return;
            // Finishes the main screen and then ends the process with status 0.
            case 13:
                ((MainActivity) target).finish();
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
            case 16:
            default:
        }
    }

    @Override
    public final void onPositive() {
        // Each case casts target to the screen type of the matching constructor; kinds 7, 8, 10,
        // 11 and 13 to 16 do not call dismiss here.
        switch (kind) {
            case 0:
                // Accepting sets the keep-recent switch on the backup screen to on.
                int backupDefault = AutoBackupActivity.DEFAULT_VALUE;
                ((AutoBackupActivity) target).updateKeepRecentSwitch(true);
                return;
            // Opens the system app-details settings page for this package with request code 0; if
            // no activity can handle it, the exception is only printed.
            case 1:
                BaseActivity activity = (BaseActivity) target;
                try {
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(uri);
                    activity.startActivityForResult(intent, 0);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            // Deletes every client the adapter marks as selected. The dialog is dismissed first,
            // the selected clients are collected into a new list, and ClientDeleteJob is started
            // in the view model's scope. Its LiveEvent is then observed on the fragment's
            // lifecycle so that ClientSelectionCallback runs when the event fires.
            case 2:
                dismiss();
                ClientsListFragment clientsFragment = (ClientsListFragment) target;
                ClientViewModel vm = clientsFragment.getViewModel();
                ClientListAdapter clientListAdapter = clientsFragment.adapter;
                // The list of clients can only be read through the adapter; when the adapter is
                // null, control falls through to the uninitialised-property error for "adapter".
                if (clientListAdapter != null) {
                    List<Client> selectedClients = new ArrayList<>();
                    List<Client> clients = clientListAdapter.items;
                    List<Client> destination = selectedClients;
                    for (Client client : clients) {
                        Client candidate = (Client) client;
                        if (candidate.isSelected()) {
                            destination.add(client);
                        }
                    }
                    LiveEvent event = new LiveEvent();
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm), null, null, new ClientDeleteJob(vm, selectedClients, event, null, 3), 3);
                    event.observe(clientsFragment.getLifecycle(), new LiveDataObserver(9, new ClientSelectionCallback(clientsFragment, 3)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            // Kinds 3 to 6 confirm leaving: the dialog closes, then the editor activity is
            // finished.
            case 3:
                dismiss();
                ((CreateOrEditDeliveryNoteActivity) target).finish();
                return;
            case 4:
                dismiss();
                ((CreateOrEditEstimateActivity) target).finish();
                return;
            case 5:
                dismiss();
                ((CreateOrEditExpenseActivity) target).finish();
                return;
            case 6:
                dismiss();
                ((CreateOrEditInvoiceActivity) target).finish();
                return;
            // Kinds 7, 8, 10 and 11 turn off the archive notice in settings and hide the notice;
            // the fragment-based kinds 8 and 11 also reload their lists.
            case 7:
                int deliveryPosition = DeliveryNotesActivity.DEFAULT_POSITION;
                DeliveryNotesActivity deliveryNotesActivity = (DeliveryNotesActivity) target;
                deliveryNotesActivity.getViewModel().setArchiveNotice(false);
                deliveryNotesActivity.setArchiveNoticeVisible(false);
                return;
            case 8:
                EstimatesFragment estimatesFragment = (EstimatesFragment) target;
                estimatesFragment.getSettingsViewModel().setArchiveNotice(false);
                estimatesFragment.setFilterCardVisible(false);
                estimatesFragment.refreshData();
                return;
            // Deletes the expense shown on the detail screen. getClass() fails fast if the expense
            // is null, DeleteExpenseCoroutine runs in the view model's scope, and the activity
            // observes the resulting LiveEvent through an ActionDispatcher2 that also receives
            // this dialog.
            case 9:
                ExpenseDetailActivity expenseDetailActivity = (ExpenseDetailActivity) target;
                ExpenseViewModel vm2 = expenseDetailActivity.getExpenseViewModel();
                Expense tempExpense = expenseDetailActivity.expense;
                tempExpense.getClass();

                LiveEvent event2 = new LiveEvent();

                CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm2), null, null, new DeleteExpenseCoroutine(event2, vm2, tempExpense, null, 1), 3);
                event2.observe(expenseDetailActivity, new ActionConsumer(0, new ActionDispatcher2(4, expenseDetailActivity, this)));
                return;
            case 10:
                ExpensesActivity expensesActivity = (ExpensesActivity) target;
                expensesActivity.getViewModel().setArchiveNotice(false);
                expensesActivity.setArchiveNoticeVisible(false);
                return;
            case 11:
                InvoiceTemplateController templateController = (InvoiceTemplateController) target;
                templateController.getSettingsViewModel().setArchiveNotice(false);
                templateController.setSectionVisible(false);
                templateController.refreshList();
                return;
            // Follows the same flow as kind 2 but for selected items, reusing ClientDeleteJob with
            // a different last argument; unlike kind 2, a null adapter just returns without
            // deleting anything.
            case 12:
                dismiss();
                ItemsFragment itemsFragment = (ItemsFragment) target;
                ItemListAdapter adp = itemsFragment.adapter;
                if (adp != null) {
                    CreateItemViewModel vm3 = itemsFragment.getItemViewModel();

                    List<Item> selected2 = new ArrayList<>();
                    List<Item> items = adp.items;
                    List<Item> itemDestination = selected2;
                    for (Item item : items) {
                        Item candidateItem = item;
                        if (candidateItem.isSelected()) {
                            itemDestination.add(item);
                        }
                    }

                    LiveEvent event3 = new LiveEvent();
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(vm3), null, null, new ClientDeleteJob(vm3, selected2, event3, null, 9), 3);
                    event3.observe(itemsFragment.getLifecycle(), new ActionConsumer(6, new ItemSelectionCallback(itemsFragment, 3)));
                    return;
                }
                return;
            // Opens this package's store page through the main activity's launcher; if no app
            // handles the market scheme, it retries with the web address of the same page.
            case 13:
                MainActivity mainActivity = (MainActivity) target;
                ActivityResultLauncher2 launcher = mainActivity.thirdLauncher;
                String packageName = mainActivity.getPackageName();
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
                try {
                    launcher.launch(intent3);
                    return;
                } catch (ActivityNotFoundException e2) {
                    launcher.launch(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    return;
                }
            // Kinds 14 to 16 ask their report screen for storage permission, with a callback.
            case 14:
                SalesByClientsActivity clientsReport = (SalesByClientsActivity) target;
                SalesClientsCallback clientsCallback = new SalesClientsCallback(6, clientsReport);
                int clientsNoValue = SalesByClientsActivity.NO_VALUE;
                clientsReport.requestStoragePermission(clientsCallback);
                return;
            case 15:
                SalesByItemsActivity itemsReport = (SalesByItemsActivity) target;
                SalesItemsCallback itemsCallback = new SalesItemsCallback(13, itemsReport);
                itemsReport.requestStoragePermission(itemsCallback);
                return;
            case 16:
            // Any kind not matched above also takes the kind 16 path, casting target to
            // SalesByTimeActivity.
            default:
                SalesByTimeActivity timeReport = (SalesByTimeActivity) target;
                SalesTimeCallback timeCallback = new SalesTimeCallback(timeReport);
                timeReport.requestStoragePermission(timeCallback);
        }
    }
}
