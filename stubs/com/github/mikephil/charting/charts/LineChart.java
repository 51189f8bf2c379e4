// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which is not served
// here: a view that draws each data set of its LineData as a polyline over the y range of the
// data, with the "no data" text while it has none.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Draws only polylines, with no axes, grid, legend, labels or point circles and no touch or zoom
 * handling, unlike MPAndroidChart's LineChart.
 */
public class LineChart extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "No chart data available.";

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(32f);
        setMinimumHeight(200);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public LineData getLineData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public float getYChartMin() {
        return data == null ? 0f : Math.min(0f, data.getYMin());
    }

    public float getYChartMax() {
        return data == null ? 0f : data.getYMax();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText(noDataText, 16f, getHeight() / 2f, textPaint);
            return;
        }
        float min = getYChartMin();
        float range = Math.max(getYChartMax() - min, 1f);
        float width = getWidth() - 32f;
        float height = getHeight() - 32f;
        for (LineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float minX = set.getEntryForIndex(0).getX();
            float maxX = minX;
            for (Entry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
            }
            // Each set spans the full width by its own x range, unlike MPAndroidChart, which maps
            // every set through one shared x axis.
            float spanX = Math.max(maxX - minX, 1f);
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = 16f + (entry.getX() - minX) / spanX * width;
                float y = 16f + height - (entry.getY() - min) / range * height;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(set.getColor(0));
            canvas.drawPath(path, linePaint);
        }
    }
}
