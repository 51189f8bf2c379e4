package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Page layout helpers of the document renderer. */
public final class PageLayoutUtils {
    public final int kind;

    public PageLayoutUtils(int kind) {
        this.kind = kind;
    }

    /** Gives the page its share of a vertical list of pages. */
    public static void applyWeight(View page, float weight) {
        ViewGroup.LayoutParams params = page.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = weight;
        } else {
            page.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        }
    }

    /**
     * Sizes a view laid out at the 210dp page width for a page scale times as wide: text sizes and
     * paddings of the view and everything inside it are multiplied by scale.
     */
    public static void applyScale(View view, float scale) {
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyScale(group.getChildAt(i), scale);
            }
        }
    }
}
