package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the drag handle of a delivery note editor row (kind 0): a press starts dragging the row
 * through the adapter's ItemTouchHelper.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final DeliveryItemsAdapter adapter;
    public final DeliveryNoteItemHolder holder;
    public final int kind;

    public DragTouchListener(DeliveryItemsAdapter adapter, DeliveryNoteItemHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.dragHelper.startDrag(holder);
        }
        return false;
    }
}
