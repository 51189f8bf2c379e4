package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view by the system bars (and display cutout) on the chosen sides, on top of its own
 * padding, when the window draws edge to edge. Once the bottom is padded the insets count as
 * consumed, so no view inside pads for the same bar again.
 */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final boolean sides;
    public final boolean top;
    public final boolean bottom;
    private int[] ownPadding;

    public InsetsPaddingListener(boolean sides, boolean top, boolean bottom) {
        this.sides = sides;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (this.ownPadding == null) {
            this.ownPadding = new int[]{view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        }
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(this.ownPadding[0] + (this.sides ? bars.left : 0),
                this.ownPadding[1] + (this.top ? bars.top : 0),
                this.ownPadding[2] + (this.sides ? bars.right : 0),
                this.ownPadding[3] + (this.bottom ? bars.bottom : 0));
        return this.bottom ? WindowInsetsCompat.CONSUMED : insets;
    }
}
