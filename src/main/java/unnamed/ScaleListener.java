package unnamed;

import android.view.ScaleGestureDetector;

import com.galvenix.invoiceapp.ui.custom.ZoomImageView;

/**
 * Pinch on a ZoomImageView: zooms the image matrix between minZoom and maxZoom (about the view's
 * centre while the image still fits, else about the fingers), and tells the view's zoom-state
 * listener whether the image is zoomed in once the pinch ends.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView view;

    public ScaleListener(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.viewMode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float zoom = Math.max(view.minZoom, Math.min(view.maxZoom, view.currentZoom * detector.getScaleFactor()));
        float factor = zoom / view.currentZoom;
        view.currentZoom = zoom;
        if (view.scaledWidth * zoom <= view.viewWidth || view.scaledHeight * zoom <= view.viewHeight) {
            view.imageMatrix.postScale(factor, factor, view.viewWidth / 2.0f, view.viewHeight / 2.0f);
        } else {
            view.imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        }
        view.fixTranslation();
        view.setImageMatrix(view.imageMatrix);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (view.zoomStateListener != null) {
            view.zoomStateListener.invoke(view.currentZoom > view.minZoom);
        }
    }
}
