/*
 * Shows one list of taxes, terms, notes or payment methods and routes row actions by the hosting
 * activity's class. selectable is fixed at construction from whether the activity is one of the
 * four pick screens, and menuCase and saveCase choose a MenuActionHandler case the same way. Rows
 * read and change their item through the static helpers titleOf, isSelected and setSelected, which
 * dispatch on the item's type and treat anything else as a NoteItem. Callers fill items directly
 * and then call refreshItems or notifyChanged, both of which redraw every row.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.data.models.document.PaymentMethod;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.data.models.document.TermsConditions;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.note.NotesActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodActivity;
import com.galvenix.invoiceapp.ui.document.payment.PaymentMethodSelectActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxActivity;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsActivity;
import com.galvenix.invoiceapp.ui.document.terms.TermsConditionsSelectActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * The rows of the tax, terms, notes and payment method screens. On a list screen the row's button
 * opens an edit / delete menu; on a pick screen a tap ticks the row and the button edits it.
 */
public final class NotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity activity;
    /**
     * Holds the rows in display order; the positions handed to onEdit and the menu handlers index
     * into it.
     */
    public final ArrayList<android.os.Parcelable> items = new ArrayList<>();
    /** The same list under the name the menu handlers read. */
    public final ArrayList notes = items;
    public final boolean selectable;

    public NotesAdapter(BaseActivity activity) {
        this.activity = activity;
        // Fixed once here, so the adapter must be built for the screen it serves; a list screen
        // gets hidden checkboxes and the edit/delete popup.
        this.selectable = activity instanceof TaxSelectActivity || activity instanceof TermsConditionsSelectActivity
                || activity instanceof NotesSelectActivity || activity instanceof PaymentMethodSelectActivity;
    }

    public final void refreshItems() {
        notifyDataSetChanged();
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever its item type; only the holder class differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_note_row, parent, false);
        CardItemViews views = new CardItemViews((MaterialCardView) view, view.findViewById(R.id.btnEdit),
                view.findViewById(R.id.cbSelect), view.findViewById(R.id.tvTitle));
        // The payment method pick screen's rows are the app's own PaymentMethodViewHolder.
        if (activity instanceof PaymentMethodSelectActivity) {
            return new PaymentMethodViewHolder(this, views);
        }
        return new RowHolder(views);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The views come from whichever holder type onCreateViewHolder made; any other holder type
        // would fail this cast.
        CardItemViews views = holder instanceof RowHolder ? ((RowHolder) holder).views : ((PaymentMethodViewHolder) holder).binding;
        views.title.setText(titleOf(item));
        views.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        views.checkBox.setChecked(isSelected(item));
    }

    static String titleOf(Object item) {
        if (item instanceof Tax) {
            Tax tax = (Tax) item;
            // stripTrailingZeros drops trailing decimals and toPlainString avoids exponent form,
            // so a rate of 18.50 shows as 18.5% and 100.00 as 100% rather than 1E+2%.
            return tax.getTaxName() + " (" + tax.getTaxRate().stripTrailingZeros().toPlainString() + "%)";
        }
        if (item instanceof TermsConditions) {
            return ((TermsConditions) item).getTermsAndConditionsDesc();
        }
        if (item instanceof PaymentMethod) {
            return ((PaymentMethod) item).getPaymentMethodDesc();
        }
        return ((NoteItem) item).getNote();
    }

    static boolean isSelected(Object item) {
        if (item instanceof Tax) {
            return ((Tax) item).isSelected();
        }
        if (item instanceof TermsConditions) {
            return ((TermsConditions) item).isSelected();
        }
        if (item instanceof PaymentMethod) {
            return ((PaymentMethod) item).isSelected();
        }
        return ((NoteItem) item).isSelected();
    }

    static void setSelected(Object item, boolean selected) {
        if (item instanceof Tax) {
            ((Tax) item).setSelected(selected);
        } else if (item instanceof TermsConditions) {
            ((TermsConditions) item).setSelected(selected);
        } else if (item instanceof PaymentMethod) {
            ((PaymentMethod) item).setSelected(selected);
        } else {
            ((NoteItem) item).setSelected(selected);
        }
    }

    /** The MenuActionHandler case of a list screen's menu (target: this adapter). */
    private int menuCase() {
        // Checked in this order; any activity that is none of the first three, such as the terms
        // list screen, falls to case 17.
        if (activity instanceof NotesActivity) return 4;
        if (activity instanceof PaymentMethodActivity) return 7;
        if (activity instanceof TaxActivity) return 14;
        return 17;
    }

    /** The MenuActionHandler case that saves an edit on a pick screen (target: the screen). */
    private int saveCase() {
        // Same pattern for pick screens: a terms pick screen, or any unmatched activity, gets case
        // 18.
        if (activity instanceof NotesSelectActivity) return 5;
        if (activity instanceof PaymentMethodSelectActivity) return 8;
        if (activity instanceof TaxSelectActivity) return 15;
        return 18;
    }

    void onEdit(View anchor, int position) {
        if (!selectable) {
            // List screens: the popup's edit and delete items go to a MenuActionHandler built with
            // the row's position, the list case and this adapter as target.
            PopupMenu popup = new PopupMenu(activity, anchor);
            popup.getMenu().add(Menu.NONE, R.id.action_edit, 0, R.string.text_edit);
            popup.getMenu().add(Menu.NONE, R.id.action_delete, 1, R.string.text_delete);
            MenuActionHandler handler = new MenuActionHandler(position, menuCase(), this);
            popup.setOnMenuItemClickListener(menuItem -> {
                handler.invoke(menuItem);
                return true;
            });
            popup.show();
            return;
        }
        Object item = items.get(position);
        // Pick screens edit in place: the handler gets the position, the save case and the
        // activity as target, and becomes the dialog's save callback.
        MenuActionHandler onSave = new MenuActionHandler(position, saveCase(), activity);
        Dialog dialog;
        if (activity instanceof TaxSelectActivity) {
            AmountFormatter formatter = (AmountFormatter) ((TaxSelectActivity) activity).taxEditorViewModel.getValue();
            // The tax editor's dialog is taken from DialogBinding's fourth view and is given the
            // screen's view model as formatter; other items use NoteEditDialog's text dialog.
            dialog = (Dialog) new DialogBinding(activity, false, (Tax) item, formatter, onSave).fourth;
        } else {
            dialog = new NoteEditDialog(activity, false, item, onSave).dialog;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public final class RowHolder extends RecyclerView.ViewHolder {
        public final CardItemViews views;

        RowHolder(CardItemViews views) {
            super(views.card);
            this.views = views;
            views.card.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // A tap toggles the tick only on pick screens and only while the holder is bound;
                // NO_POSITION covers a row removed or not yet laid out.
                if (selectable && position != RecyclerView.NO_POSITION) {
                    Object item = items.get(position);
                    setSelected(item, !isSelected(item));
                    // Only this row is redrawn, since just its checkbox changed.
                    notifyItemChanged(position);
                }
            });
            views.image.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The button anchors editing in both modes; onEdit chooses the popup or the
                    // dialog from selectable.
                    onEdit(v, position);
                }
            });
        }
    }
}
