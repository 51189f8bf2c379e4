package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.ui.items.SelectItemActivity;

import java.util.ArrayList;

/**
 * The rows of the item pick screen and the items tab: name with its price. On the pick screen a
 * tap opens it in the item editor, which hands it back; for a delivery note ({@link #deliveryNote})
 * the price is left out. On the items tab a tap opens the item editor, a long press offers edit
 * and delete, and rows can be ticked in selection mode. The search box filters through
 * {@link MultiTypeFilter} (kind 11 pick screen, 8 items tab).
 */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Holder> implements Filterable {
    public final boolean deliveryNote;
    public final Object host;
    public final AmountFormatter formatter;
    public final CurrencyInfo currencyInfo;
    public ArrayList allItems = new ArrayList();
    public ArrayList filteredItems = new ArrayList();
    /** The rows shown: the filtered items. */
    public ArrayList items = filteredItems;
    public boolean selectionMode;
    /** The items tab's search text (ItemsFragment.onQueryChanged). */
    public String query = "";

    public ItemListAdapter(boolean deliveryNote, Object host, AmountFormatter formatter, CurrencyInfo currencyInfo) {
        this.deliveryNote = deliveryNote;
        this.host = host;
        this.formatter = formatter;
        this.currencyInfo = currencyInfo;
    }

    /** Shows a freshly loaded list, filtered again by the search text shown (as the document lists' setItems). */
    public final void setItems(java.util.List list) {
        allItems = new ArrayList(list);
        filteredItems = new ArrayList(list);
        refresh();
        if (!query.isEmpty()) getFilter().filter(query);
    }

    public final void refresh() {
        items = filteredItems;
        notifyDataSetChanged();
    }

    public final void setAllSelected(boolean selected) {
        for (Object item : items) {
            ((Item) item).setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public final void updateSelection(boolean selected) {
        setAllSelected(selected);
    }

    public final int getSelectedCount() {
        int count = 0;
        for (Object item : items) {
            if (((Item) item).isSelected()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public Filter getFilter() {
        return new MultiTypeFilter(this, host instanceof SelectItemActivity ? 11 : 8);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        view.setBackgroundResource(R.drawable.row_activated);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = (Item) items.get(position);
        holder.title.setText(item.getItemName());
        holder.subtitle.setText(deliveryNote ? item.getItemDescription()
                : AmountFormatter.Companion.format(formatter, item.getItemPrice(), currencyInfo));
        holder.itemView.setActivated(selectionMode && item.isSelected());
    }

    void onRowClick(int position) {
        Item item = (Item) items.get(position);
        if (selectionMode) {
            item.setSelected(!item.isSelected());
            notifyItemChanged(position);
            if (host instanceof ItemsFragment) {
                ((ItemsFragment) host).updateSelectionTitle(getSelectedCount());
            }
            return;
        }
        if (host instanceof ItemsFragment) {
            // The items tab opens the row in the item editor (MenuActionHandler case 2's edit).
            ItemsFragment fragment = (ItemsFragment) host;
            fragment.selectedCount = position;
            fragment.getItemViewModel().openCreateItem(true);
            return;
        }
        if (host instanceof SelectItemActivity) {
            // The pick screen opens the row in the item editor (CreateItemObserver), whose line
            // comes back with its amount; the saved item has none.
            SelectItemActivity activity = (SelectItemActivity) host;
            activity.pendingCount = position;
            ((CreateItemViewModel) activity.itemViewModel.getValue()).openCreateItem(true);
        }
    }

    /** A long press on an items-tab row: edit or delete the item (MenuActionHandler case 2). */
    void showRowMenu(View anchor, int position) {
        android.widget.PopupMenu popup = new android.widget.PopupMenu(anchor.getContext(), anchor);
        popup.getMenu().add(android.view.Menu.NONE, R.id.action_edit, 0, R.string.text_edit);
        popup.getMenu().add(android.view.Menu.NONE, R.id.action_delete, 1, R.string.text_delete);
        MenuActionHandler handler = new MenuActionHandler(position, 2, this);
        popup.setOnMenuItemClickListener(menuItem -> {
            handler.invoke(menuItem);
            return true;
        });
        popup.show();
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        Holder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            subtitle = view.findViewById(android.R.id.text2);
            view.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onRowClick(position);
                }
            });
            if (host instanceof ItemsFragment) {
                view.setOnLongClickListener(v -> {
                    int position = getBindingAdapterPosition();
                    if (!selectionMode && position != RecyclerView.NO_POSITION) {
                        showRowMenu(v, position);
                    }
                    return true;
                });
            }
        }
    }
}
