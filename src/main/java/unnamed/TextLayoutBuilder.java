/*
 * Collects StaticLayout settings, with defaults set in the constructor, and turns them into a
 * layout in build. build replaces null text with an empty string and pre-ellipsizes single-line
 * text to the width. It also clamps end to the text actually used and switches single-line RTL
 * text to ALIGN_OPPOSITE. Line spacing, ellipsizing and hyphenation are passed on only when they
 * differ from their defaults or apply to the line count.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class TextLayoutBuilder {
    public final TextPaint paint;
    public boolean isRtl;
    public final int width;
    public CharSequence text;
    public int maxLines;
    public TextUtils.TruncateAt ellipsize;
  public CountDownCallback owner;
    public int end;
    public Layout.Alignment alignment;
    public boolean includePad;
    public float spacingAdd;
    public float spacingMult;
    public int hyphenationFrequency;

    public TextLayoutBuilder(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // The constructor reads text.length(), so null text throws here; the null check in build
        // only covers text set to null later.
        this.end = this.text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (this.text == null) {
            this.text = (CharSequence) "";
        }

        // A negative width is clamped to 0.
        int availableWidth = Math.max(0, this.width);
        CharSequence source = this.text;
        if (this.maxLines == 1) {
            source = TextUtils.ellipsize(source, this.paint, availableWidth, this.ellipsize);
        }

        // Ellipsizing can shorten the text, so end is clamped: with 20 characters cut to 12, end
        // becomes 12. The clamped value stays in the field for later builds.
        this.end = Math.min(source.length(), this.end);
        if (this.isRtl && this.maxLines == 1) {
            // This overwrites the alignment field, so later builds keep ALIGN_OPPOSITE even if
            // isRtl is cleared.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, this.end, this.paint, availableWidth);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            builder.setEllipsize(truncateAt);
        }
        builder.setMaxLines(this.maxLines);
        // Line spacing is set only when it differs from the defaults 0 and 1.
        if (this.spacingAdd != 0.0f || this.spacingMult != 1.0f) {
            builder.setLineSpacing(this.spacingAdd, this.spacingMult);
        }
        // Hyphenation frequency is applied only when more than one line is allowed.
        if (this.maxLines > 1) {
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }
        // owner.target must be a TextInputLayout, or the cast throws.
        if (this.owner != null)
            builder.setBreakStrategy(((TextInputLayout) this.owner.target).getEditText().getBreakStrategy());
        return builder.build();
    }

}
