/*
 * Shows the delivery note editor's items as rows and lets them be reordered by drag.
 * onAttachedToRecyclerView attaches the drag helper to the list. Each move swaps the same two
 * positions in this adapter's list and in the host note's items, so both lists must keep the same
 * length and order. Rows use the shared document item layout and are bound from the Item at their
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Item rows of the delivery note editor (DeliveryNoteItemHolder): name and quantity; a delivery
 * note carries no amounts.
 */
public final class DeliveryItemsAdapter extends RecyclerView.Adapter<DeliveryNoteItemHolder> {
    public final CreateOrEditDeliveryNoteActivity host;
    /**
     * Raw list of Item entries: onBindViewHolder casts each one to Item. It must mirror
     * host.deliveryNote's items index for index, because onMove swaps both.
     */
    public final ArrayList items = new ArrayList();
    /** Reorders the rows (and the note's items) by dragging a row's handle; see DragTouchListener. */
    public final ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
            // For example, dragging row 2 above row 1 swaps indexes 2 and 1 in both lists, and
            // notifyItemMoved(2, 1) then animates the change without a rebind.
            int a = from.getBindingAdapterPosition(), b = to.getBindingAdapterPosition();
            Collections.swap(items, a, b);
            Collections.swap(host.deliveryNote.getItems(), a, b);
            notifyItemMoved(a, b);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }
    });

    public DeliveryItemsAdapter(CreateOrEditDeliveryNoteActivity host) {
        this.host = host;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        dragHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DeliveryNoteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row reuses the empty layout's view ids, so the name goes into tvEmptyTitle and the
        // quantity into tvEmptyDescription.
        return new DeliveryNoteItemHolder(this, EmptyLayoutBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_document_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(DeliveryNoteItemHolder holder, int position) {
        // For example, a quantity of 2.500 shows as "2.5" and 10.00 as "10", each followed by a
        // space and the unit.
        Item item = (Item) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvEmptyTitle)).setText(item.getItemName());
        ((TextView) holder.itemView.findViewById(R.id.tvEmptyDescription)).setText(
                item.getItemQuantity().stripTrailingZeros().toPlainString() + " " + item.getItemUnit());
    }
}
