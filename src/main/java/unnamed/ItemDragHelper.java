package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** The editors' drag helper for their item lists: AndroidX's ItemTouchHelper (dj1); attachTo is attachToRecyclerView. */
public class ItemDragHelper extends dj1 {
    public ItemDragHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public final void attachTo(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
