/*
 * Touch listener for a dialog's window. It offsets the content view's bounds by the stored left
 * and top insets. A touch inside those bounds is left unhandled by returning false. A touch
 * outside is copied, a release (ACTION_UP) is turned into ACTION_OUTSIDE, and the copy goes to the
 * dialog's onTouchEvent after performClick.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final int insetLeft;
    public final int insetTop;
    public final Dialog dialog;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insetLeft = insets.left;
        this.insetTop = insets.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        int i = this.insetLeft;
        int left = contentView.getLeft() + i;
        int width = contentView.getWidth() + left;
        int i2 = this.insetTop;
        // Example: content left 10, width 100, inset left 16 gives the x range 26 to 126. Top and
        // height are shifted by the top inset the same way.
        RectF rectF = new RectF(left, contentView.getTop() + i2, width, contentView.getHeight() + contentView.getTop() + i2);
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        // A release outside the content is passed to the dialog as an outside touch.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            outsideEvent.setAction(4);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
