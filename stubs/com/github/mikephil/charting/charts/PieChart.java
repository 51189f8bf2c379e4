// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which is not served here:
// a view that draws the entries of its PieData as slices of a ring in the data set's colours,
// with the centre text in the middle and the "no data" text while it has none.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;
    private CharSequence centerText = "";
    private String noDataText = "No chart data available.";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.STROKE);
        slicePaint.setStrokeWidth(40f);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(32f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setMinimumHeight(200);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** The ring's radius in pixels, as onDraw draws it. */
    public float getRadius() {
        return Math.max(0f, Math.min(getWidth() / 2f, getHeight() / 2f) - 24f);
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock (onDraw starts at the top). */
    public float getRotationAngle() {
        return 270f;
    }

    public float distanceToCenter(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** The angle of the point around the centre, in degrees clockwise from three o'clock. */
    public float getAngleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return (float) (angle < 0 ? angle + 360.0 : angle);
    }

    /** For each slice, the angle (from the rotation angle) at which it ends. */
    public float[] getAbsoluteAngles() {
        if (data == null) {
            return new float[0];
        }
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        float end = 0f;
        for (int i = 0; i < angles.length; i++) {
            end += sum <= 0f ? 0f : set.getEntryForIndex(i).getValue() / sum * 360f;
            angles[i] = end;
        }
        return angles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (data == null || data.getDataSet().getEntryCount() == 0) {
            canvas.drawText(noDataText, cx, cy, textPaint);
            return;
        }
        float radius = Math.min(cx, cy) - 24f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = data.getDataSet();
        float sum = data.getYValueSum();
        float start = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum <= 0f ? 0f : set.getEntryForIndex(i).getValue() / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(bounds, start, sweep, false, slicePaint);
            start += sweep;
        }
        canvas.drawText(centerText.toString(), cx, cy, textPaint);
    }
}
