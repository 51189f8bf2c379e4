/*
 * Stand-in for the squircleview library (app.juky.squircleview), which is not served here: a
 * ConstraintLayout drawn as a squircle (a rounded square with smooth corners) in its background
 * colour, with its children clipped to the same shape.
 */
package app.juky.squircleview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SquircleConstraintLayout extends ConstraintLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int backgroundColor = 0xFFFFFFFF;

    public SquircleConstraintLayout(Context context) {
        this(context, null);
    }

    public SquircleConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each corner is a cubic curve whose control points sit near the corner: smoother than
        // a circular arc of the same radius.
        float r = Math.min(w, h) * 0.3f, k = r * 0.1f;
        path.reset();
        path.moveTo(r, 0);
        path.lineTo(w - r, 0);
        path.cubicTo(w - k, 0, w, k, w, r);
        path.lineTo(w, h - r);
        path.cubicTo(w, h - k, w - k, h, w - r, h);
        path.lineTo(r, h);
        path.cubicTo(k, h, 0, h - k, 0, h - r);
        path.lineTo(0, r);
        path.cubicTo(0, k, k, 0, r, 0);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(backgroundColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
