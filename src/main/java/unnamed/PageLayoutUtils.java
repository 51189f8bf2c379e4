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
}
