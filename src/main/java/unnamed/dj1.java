package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** AndroidX's ItemTouchHelper under its short name; {@code i} is attachToRecyclerView. */
public class dj1 extends ItemTouchHelper {
    public dj1(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public final void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
