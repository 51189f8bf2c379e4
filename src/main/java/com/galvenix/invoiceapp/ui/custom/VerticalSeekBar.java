/*
 * Shows an AppCompatSeekBar standing vertically. Width and height are swapped wherever the
 * superclass measures or sizes itself, and the canvas is rotated before the superclass draws.
 * Touches are mapped from the Y coordinate, with the top of the view giving the maximum progress.
 */
package com.galvenix.invoiceapp.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class VerticalSeekBar extends AppCompatSeekBar {
    @Override

    protected void onDraw(Canvas canvas) {
        canvas.getClass();
        // Draws the horizontal bar rotated to stand vertically
        canvas.rotate(-90.0f);
        // After the -90 degree rotation the bar would be drawn above the view; shifting by the
        // height brings it back inside.
        canvas.translate(-getHeight(), 0.0f);
        super.onDraw(canvas);
    }

    @Override
    protected synchronized void onMeasure(int i, int i2) {
        // The specs go in swapped and the measured result is swapped back, so the superclass lays
        // out a horizontal bar whose length is the view's height.
        super.onMeasure(i2, i);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i2, i, i4, i3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getClass();
        if (!isEnabled()) {
            return false;
        }
        int action = motionEvent.getAction();
        if (action == 0 || action == 1 || action == 2) {
            int max = getMax();
            float max2 = getMax();
            // Progress counts up from the bottom: with max 100, height 200 and a touch at y 50,
            // this sets 100 - 25 = 75.
            setProgress(max - ((int) ((max2 * motionEvent.getY()) / getHeight())));
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        // While enabled, every event is consumed, including ones that change nothing.
        return true;
    }

    public VerticalSeekBar(Context context) {
        super(context, null, R.attr.seekBarStyle);
        context.getClass();
    }

    public VerticalSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.seekBarStyle);
        context.getClass();
    }

    public VerticalSeekBar(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        context.getClass();
    }
}
