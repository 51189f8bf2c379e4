/*
 * Asks the user to confirm deleting one client, item, expense item or vendor, then deletes it
 * through the view model of the screen that opened the dialog. Each constructor sets the title,
 * stores the caller as owner, the entity as data and its list position, and records a kind code: 0
 * client, 1 expense item, 2 item, 3 vendor. deleteEntity switches on that code to cast owner and
 * data back to their real types. It then hands a job to hn3.q and observes a fresh b02 through an
 * ActionCallback that carries the position.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spanned;

import com.galvenix.invoiceapp.data.models.clientitem.Client;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem;
import com.galvenix.invoiceapp.data.models.vendordata.Vendor;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.expense.item.ExpenseItemActivity;
import com.galvenix.invoiceapp.ui.vendors.VendorActivity;

public final class DeleteConfirmDialog extends ConfirmDialog {
    /**
     * Set by whichever constructor ran and never changed, so the casts in deleteEntity always
     * match the types held in owner and data; any value other than 0, 1 or 2 takes the vendor
     * branch.
     */
    public final int kind;
    public final Object owner;
    public final Parcelable data;
    public final int position;

    /**
     * Fragment callers pass a separate Context, while the two activity constructors below use the
     * activity itself as the dialog's context.
     */
    public DeleteConfirmDialog(ClientsListFragment owner, Client data, int position, Context ctx,
                               Spanned message) {
        super(ctx, R.string.text_delete_client, message, R.string.text_delete,
                R.string.text_cancel, true);
        this.kind = 0;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    /**
     * Uses the same text_delete_item title as the expense item constructor, so only kind tells the
     * two apart.
     */
    public DeleteConfirmDialog(ItemsFragment owner, Item data, int position, Context ctx,
                               Spanned message) {
        super(ctx, R.string.text_delete_item, message, R.string.text_delete,
                R.string.text_cancel, true);
        this.kind = 2;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    public DeleteConfirmDialog(VendorActivity owner, Vendor data, int position,
                               Spanned message) {
        super(owner, R.string.text_delete_vendor, message, R.string.text_delete,
                R.string.text_cancel, true);
        this.kind = 3;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    public DeleteConfirmDialog(ExpenseItemActivity owner, ExpenseItem data, int position,
                               Spanned message) {
        super(owner, R.string.text_delete_item, message, R.string.text_delete,
                R.string.text_cancel, true);
        this.kind = 1;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    /**
     * Every kind only dismisses the dialog; nothing is deleted in this method.
     */
    @Override
    public final void onConfirm() {
        switch (kind) {
            case 0:
                dismissDialog();
                break;
            case 1:
                dismissDialog();
                break;
            case 2:
                dismissDialog();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    /**
     * Each branch gets the owner's view model and builds a new b02. It passes the view model, the
     * entity and that b02 into the job given to hn3.q. It then calls d on the b02 with a lifecycle
     * source and an ActionCallback holding the position, a per-branch code, this dialog and the
     * owner.
     */
    @Override
    public final void deleteEntity() {
        switch (kind) {
            case 0: {
                ClientsListFragment owner = (ClientsListFragment) this.owner;
                ClientViewModel viewModel = owner.getClientViewModel();
                Client client = (Client) data;
                b02 result = new b02();
                hn3.q(j70.x(viewModel), null, null,
                        new ViewModelJob(viewModel, client, result, null, 2), 3);
                // The fragment branches pass owner.q() here, while the activity branches pass the
                // activity itself.
                result.d(owner.q(), new FunctionObserver(9,
                        new ActionCallback(this.position, 0, this, owner)));
                break;
            }
            case 1: {
                ExpenseItemActivity owner = (ExpenseItemActivity) this.owner;
                ExpenseViewModel viewModel = owner.getExpenseViewModel();
                ExpenseItem item = (ExpenseItem) data;
                b02 result = new b02();
                // Runs the deletion on the IO dispatcher.
                hn3.q(j70.x(viewModel), xg0.p, null,
                        new ExpenseDeleteJob(item, viewModel, result, null), 2);
                result.d(owner, new ActionConsumer(1,
                        new ActionCallback(this.position, 2, this, owner)));
                break;
            }
            case 2: {
                ItemsFragment owner = (ItemsFragment) this.owner;
                ItemViewModel viewModel = owner.getItemViewModel();
                Item item = (Item) data;
                b02 result = new b02();
                hn3.q(j70.x(viewModel), null, null,
                        new ItemViewModelJob(viewModel, item, result, null, 1), 3);
                result.d(owner.q(), new ActionConsumer(6,
                        new ActionCallback(this.position, 4, this, owner)));
                break;
            }
            // Reached for kind 3, the vendor constructor's code, and also for any other value.
            default: {
                VendorActivity owner = (VendorActivity) this.owner;
                VendorViewModel viewModel = owner.getVendorViewModel();
                Vendor vendor = (Vendor) data;
                b02 result = new b02();
                hn3.q(j70.x(viewModel), null, null,
                        new ViewModelJob(viewModel, vendor, result, null, 20), 3);
                result.d(owner, new ObserverTrigger(1,
                        new ActionCallback(this.position, 18, this, owner)));
                break;
            }
        }
    }
}
