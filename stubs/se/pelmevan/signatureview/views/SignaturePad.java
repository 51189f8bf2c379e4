/*
 * Each finger-down starts a new Path in the stroke list, and moves extend that path with their
 * historical points. The same list is painted both on screen and onto the white bitmap, so
 * clearing it empties both.
 */
package se.pelmevan.signatureview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the signature pad view of the se.pelmevan.signatureview library (not served here):
 * a small working replacement that records the finger's strokes, draws them, and gives them back as
 * a bitmap. A double tap clears the pad when {@link #o} (clear on double click) is set.
 */
public class SignaturePad extends View {
    /** Clear on double click. */
    public boolean o = true;

    private final List<Path> strokes = new ArrayList<>();
    private Path current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector doubleTap;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(6f * context.getResources().getDisplayMetrics().density);
        doubleTap = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (o) {
                    a();
                    return true;
                }
                return false;
            }
        });
    }

    /** Clears the pad. */
    public void a() {
        strokes.clear();
        current = null;
        invalidate();
    }

    public void clear() {
        a();
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    /** The strokes on a white ground, the size of the pad. */
    public Bitmap getSignatureBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawStrokes(canvas);
        return bitmap;
    }

    private void drawStrokes(Canvas canvas) {
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        doubleTap.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                current = new Path();
                current.moveTo(x, y);
                current.lineTo(x + 0.1f, y);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        current.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
