/*
 * Each step of a vertical drag calls onMove with the dragged holder and the holder it passes over.
 * The method picks the editor's item list and adapter by kind, rejects positions outside the
 * document's list, and swaps both lists. It then reports the move so the rows animate. Nothing is
 * kept between calls; the lists are read from the activity on every move.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the item rows of a document editor (kind 1 estimate, 2 expense, 3 invoice): a
 * row dragged up or down swaps places in the document's item list and in the adapter's copy.
 */
public final class ItemClickCallback extends ItemTouchHelper.SimpleCallback {
    public final Object activity;
    public final int kind;

    public ItemClickCallback(Object activity, int kind) {
        // Drags go up or down only; a swipe direction of 0 turns swiping off, so onSwiped has no
        // work to do.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // getBindingAdapterPosition gives NO_POSITION (-1) while the adapter has changes not yet
        // laid out; the bounds check below turns that into a refused move.
        int fromPos = from.getBindingAdapterPosition();
        int toPos = to.getBindingAdapterPosition();
        List documentItems;
        List adapterItems;
        RecyclerView.Adapter adapter;
        if (kind == 1) {
            CreateOrEditEstimateActivity a = (CreateOrEditEstimateActivity) activity;
            documentItems = a.estimate.getItems();
            adapterItems = a.adapterEstimateItems.items;
            adapter = a.adapterEstimateItems;
        } else if (kind == 2) {
            CreateOrEditExpenseActivity a = (CreateOrEditExpenseActivity) activity;
            documentItems = a.expense.getItems();
            adapterItems = a.expenseItemsAdapter.items;
            adapter = a.expenseItemsAdapter;
        } else {
            CreateOrEditInvoiceActivity a = (CreateOrEditInvoiceActivity) activity;
            documentItems = a.invoice.getItems();
            adapterItems = a.invoiceItemsAdapter.items;
            adapter = a.invoiceItemsAdapter;
        }
        // Example: with 3 items, a drag from 2 to 3 gives toPos 3, which is not below 3, so false
        // is returned and the helper leaves the row where it is.
        if (fromPos < 0 || toPos < 0 || fromPos >= documentItems.size() || toPos >= documentItems.size()) {
            return false;
        }
        Collections.swap(documentItems, fromPos, toPos);
        // The adapter may hold the document's own list. A second swap would undo the first:
        // [A,B,C] swapped 0,1 gives [B,A,C], and swapping again gives [A,B,C].
        if (adapterItems != documentItems) {
            Collections.swap(adapterItems, fromPos, toPos);
        }
        // Returning true tells ItemTouchHelper the move took place, so the drag goes on from the
        // new position.
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
