package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.galvenix.invoiceapp.ui.custom.ZoomImageView;

/**
 * Touch on a ZoomImageView (kind 1): hands every event to the view's pinch detector and, with one
 * finger down, drags the zoomed image, kept within the view by fixTranslation. An image that fits
 * the view on an axis is not dragged along it.
 */
public final class ZoomTouchListener implements View.OnTouchListener {
    public final int kind;
    public final ZoomImageView view;

    public ZoomTouchListener(int kind, ZoomImageView view) {
        this.kind = kind;
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.lastPoint.set(x, y);
                view.startPoint.set(x, y);
                view.viewMode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.viewMode == 1) {
                    float dx = view.scaledWidth * view.currentZoom <= view.viewWidth ? 0.0f : x - view.lastPoint.x;
                    float dy = view.scaledHeight * view.currentZoom <= view.viewHeight ? 0.0f : y - view.lastPoint.y;
                    view.imageMatrix.postTranslate(dx, dy);
                    view.fixTranslation();
                    view.lastPoint.set(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                view.viewMode = 0;
                break;
            default:
                break;
        }
        view.setImageMatrix(view.imageMatrix);
        return true;
    }
}
