package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.ClientDashboardActivity;
import com.galvenix.invoiceapp.ui.settings.AdvanceSettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * A click, chosen by kind. Made with (screen, kind) for the advanced settings: 0 the default-status
 * card (asks to make Paid the default of "Mark as"), 1 its reset button (back to Unpaid). Made with
 * (kind, owner, payload): 1 the client dashboard's export button (the statement dialog, then print
 * or download of the chosen statement), 2 a client row's more button (edit or delete the client),
 * 10 a picker's done button (the callback gets the selected position, the dialog closes),
 * 11 an attachment's remove button, 16 a vendor row's button (its edit and delete menu).
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final boolean settings;

    public ClickAction(Object screen, int kind) {
        this.kind = kind;
        this.owner = screen;
        this.payload = null;
        this.settings = true;
    }

    public ClickAction(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.settings = false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (this.settings) {
            AdvanceSettingsActivity activity = (AdvanceSettingsActivity) this.owner;
            if (this.kind == 0) {
                DataFormat paid = new DataFormat(Invoice.InvoiceStatus.PAID.name(), activity.getString(R.string.text_paid), "");
                new CaseDispatcher(0, activity, paid).invoke();
            } else {
                activity.getViewModel().setDefaultInvoiceStatus(Invoice.InvoiceStatus.UNPAID);
                activity.updateStatus();
            }
            return;
        }
        switch (this.kind) {
            case 1: {
                ClientDashboardActivity activity = (ClientDashboardActivity) this.owner;
                Business business = (Business) this.payload;
                new ClientStatementDialog(activity, activity.getViewModel(), (type, print) ->
                        activity.exportStatement(print ? Context2.PRINT : Context2.DOWNLOAD, business, type)).show();
                return;
            }
            case 2: {
                ((ClientListAdapter) this.owner).showRowMenu(view, ((BaseViewHolder) this.payload).getBindingAdapterPosition());
                return;
            }
            case 10: {
                DataFormatPickerDialog dialog = (DataFormatPickerDialog) this.owner;
                ((Function1<Object, Object>) this.payload).invoke(dialog.selectedIndex);
                dialog.dismiss();
                return;
            }
            case 11: {
                AttachmentAdapter adapter = (AttachmentAdapter) this.owner;
                int position = ((BaseViewHolder) this.payload).getAdapterPosition();
                if (position < 0 || position >= adapter.attachments.size()) {
                    return;
                }
                // The expense editor's callback removes the receipt from the expense too.
                if (adapter.selectionCallback != null) {
                    adapter.selectionCallback.invoke(position);
                } else {
                    adapter.attachments.remove(position);
                    adapter.notifyItemRemoved(position);
                }
                return;
            }
            case 16: {
                // A vendor row's button: its edit and delete menu, answered by MenuActionHandler's
                // vendor branch (edit opens the editor, delete asks first).
                ExpenseVendorAdapter adapter = (ExpenseVendorAdapter) this.owner;
                int position = ((BaseViewHolder) this.payload).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                popup.getMenu().add(Menu.NONE, R.id.action_edit, 0, R.string.text_edit);
                popup.getMenu().add(Menu.NONE, R.id.action_delete, 1, R.string.text_delete);
                MenuActionHandler handler = new MenuActionHandler(position, 19, adapter);
                popup.setOnMenuItemClickListener(menuItem -> {
                    handler.invoke(menuItem);
                    return true;
                });
                popup.show();
                return;
            }
            default:
                ((View.OnClickListener) this.payload).onClick(view);
        }
    }
}
