/*
 * Holds fixed styling and padding settings for a chart axis, measures how wide its label is on
 * screen, and turns a data minimum and maximum into a padded axis range stored in the inherited
 * min, max and range fields.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

public final class ChartAxis extends ChartComponent {

    public final float lineWidth = 1f;

    public final float maxPaddingPercent = 10;

    public final float minPaddingPercent = 10;

    public final float maxLabelWidth = Float.POSITIVE_INFINITY;
    public final boolean fixedMax=true;
    public final boolean drawEdgeLabel=true;
    public final int  axisColor= Color.GRAY;
    public final int granularity=1;
    public final int labelCount;
    public boolean enabled=false;
    public ChartAxis(int labelCount) {
        this.labelCount = labelCount;
        baseValue = 0.0f;
        enabled = false;
    }
    public float measureLabelWidth(Paint paint) {
        paint.setTextSize(textSize);
        String label = getLabel();
        DisplayMetrics metrics = DisplayUtil.metrics;
        // The measured text width is cut to whole pixels before padding is added on both sides, so
        // 37.6 becomes 37, plus 2 × textPadding.
        float calculatedWidth = (int) paint.measureText(label) + (textPadding * 2f);
        float maxAllowedWidth = maxLabelWidth;
        // Only a positive, finite cap is converted from dp. With the default of infinity the cap
        // equals the measured width, so nothing is clipped.
        if (maxAllowedWidth > 0.f && maxAllowedWidth != Float.POSITIVE_INFINITY) {
            maxAllowedWidth = DisplayUtil.dp(maxAllowedWidth);
        } else {
            maxAllowedWidth = calculatedWidth;
        }
        return Math.max(0f, Math.min(calculatedWidth, maxAllowedWidth));
    }
    @Override
    public void computeAxisRange(float min, float max) {
        if (Math.abs(max - min) == 0f) {
            max += 1f;
            min -= 1f;
        }
        float range = Math.abs(max - min);
        // Unless the inherited fixed flags keep the current value, each end moves out by 10% of
        // the range. For example, 0 and 50 give -5 and 55 with range 60. Equal inputs 3 and 3
        // first become 2 and 4, which gives 1.8 and 4.2.
        super.min = useFixedMinimum ? this.min : min - (range / 100f) * minPaddingPercent;
        super.max = useFixedMaximum ? this.max : max + (range / 100f) * maxPaddingPercent;
        super.range = Math.abs(this.min - this.max);
    }
}
