/*
 * Displays a drawable through its own Matrix so it can be zoomed and panned, with zoom limits of 1
 * and 4. While the zoom is 1, onMeasure fits and centres the drawable and records its fitted size.
 * Touch and pinch handling are attached in the constructor through ZoomTouchListener and a
 * ScaleGestureDetector with ScaleListener. fixTranslation keeps the matrix translation in bounds
 * for the fitted size times currentZoom.
 */
package com.galvenix.invoiceapp.ui.custom;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DefaultConstructorMarker;
import unnamed.ScaleListener;
import unnamed.ZoomTouchListener;

public final class ZoomImageView extends AppCompatImageView {
    public int viewMode;
    public final float minZoom;
    public final float maxZoom;
    public float currentZoom;
    public int viewWidth;
    public int viewHeight;
    public float scaledWidth;
    public float scaledHeight;
    public final Matrix imageMatrix = new Matrix();
    /**
     * Scratch buffer, refilled from imageMatrix on each fixTranslation call.
     */
    public final float[] matrixValues = new float[9];
    public Function1<Object, Object> zoomStateListener;
    public final PointF startPoint = new PointF();
    public final PointF lastPoint = new PointF();
    public final ScaleGestureDetector scaleDetector;

    /**
     * Returns the shift that brings translation into range. When the image is no larger than the
     * view the range is 0 to viewSize - scaledSize; otherwise it is viewSize - scaledSize to 0.
     * With view 1000 and image 1500, translation -600 returns 100 (ending at -500) and translation
     * 20 returns -20; inside the range the result is 0.
     */
    public static float getFixedTranslation(float translation, float viewSize, float scaledSize) {
        float minTranslation = 0.0f;
        float maxTranslation = 0.0f;
        if (scaledSize <= viewSize) {
            minTranslation = viewSize - scaledSize;
            maxTranslation = 0.0f;
        } else {
            maxTranslation = viewSize - scaledSize;
        }
        if (translation < maxTranslation) {
            return -translation + maxTranslation;
        }
        if (translation > minTranslation) {
            return -translation + minTranslation;
        }
        return 0.0f;
    }

    /**
     * Takes the fitted size times currentZoom as the displayed size, so onMeasure must already
     * have set scaledWidth and scaledHeight; it changes only imageMatrix and does not call
     * setImageMatrix.
     */
    public final void fixTranslation() {
        this.imageMatrix.getValues(this.matrixValues);
        float[] fArr = this.matrixValues;
        float f = fArr[Matrix.MTRANS_X];
        float f2 = fArr[Matrix.MTRANS_Y];
        float fixedTranslation = getFixedTranslation(f, this.viewWidth, this.scaledWidth * this.currentZoom);
        float fixedTranslation2 = getFixedTranslation(f2, this.viewHeight, this.scaledHeight * this.currentZoom);
        if (fixedTranslation == 0.0f && fixedTranslation2 == 0.0f) {
            return;
        }
        this.imageMatrix.postTranslate(fixedTranslation, fixedTranslation2);
    }

    @Override

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Fitting only at zoom 1 keeps a later measure pass from resetting a zoomed image.
        if (this.currentZoom == 1.0f) {
            Drawable drawable = getDrawable();
            // With no drawable or a zero intrinsic size, the ratios below would divide by zero, so
            // nothing is fitted.
            if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                return;
            }
            // The smaller ratio fits the whole image: view 1000x800 and drawable 500x500 give
            // min(2, 1.6) = 1.6, an 800x800 image and a leftover of 200 by 0, which is halved to
            // 100 and 0 to centre it.
            float min = Math.min((float) this.viewWidth / drawable.getIntrinsicWidth(), (float) this.viewHeight / drawable.getIntrinsicHeight());
            this.imageMatrix.setScale(min, min);
            float intrinsicWidth = this.viewWidth - (drawable.getIntrinsicWidth() * min);
            float intrinsicHeight = this.viewHeight - (drawable.getIntrinsicHeight() * min);
            this.imageMatrix.postTranslate(intrinsicWidth / 2.0f, intrinsicHeight / 2.0f);
            // View size minus leftover equals the fitted image size, 800 by 800 in that example.
            this.scaledWidth = this.viewWidth - intrinsicWidth;
            this.scaledHeight = this.viewHeight - intrinsicHeight;
            setImageMatrix(this.imageMatrix);
        }
    }

    public final Function1<Object, Object> getOnZoomStateChanged() {
        return this.zoomStateListener;
    }

    public final void setOnZoomStateChanged(Function1<Object, Object> function1) {
        this.zoomStateListener = function1;
    }

    // Bit 2 of the mask leaves the attribute set out
    public ZoomImageView(Context context, AttributeSet attributeSet, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet);
    }

    /**
     * Zoom limits are fixed at 1 and 4, and the MATRIX scale type makes drawing follow
     * imageMatrix.
     */
    public ZoomImageView( Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        context.getClass();
        this.maxZoom = 4.0f;
        minZoom=1.0f;
        this.currentZoom = 1.0f;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        setClickable(true);
        setImageMatrix(this.imageMatrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ZoomTouchListener(1, this));
    }

}
