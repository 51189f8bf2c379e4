package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Page layout helpers of the document renderer. */
public final class PageLayoutUtils {
    public final int kind;

    public PageLayoutUtils(int kind) {
        this.kind = kind;
    }

    /**
     * createPage hands on the page scale (InvoicePrinter's templateWidth over the page width) under
     * this name: the finished page and everything on it are scaled as applyScale does.
     */
    public static void applyWeight(View page, float weight) {
        applyScale(page, weight);
    }

    /**
     * Sizes a view laid out at the 210dp page width for a page scale times as wide: text sizes,
     * paddings, fixed widths and heights and margins of the view and everything inside it are
     * multiplied by scale, so a page keeps its look at the size the exports measure it at.
     */
    public static void applyScale(View view, float scale) {
        if (view instanceof android.widget.TextView) {
            android.widget.TextView text = (android.widget.TextView) view;
            text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * scale);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // MATCH_PARENT, WRAP_CONTENT and 0 (match constraints) follow the parent or content.
            if (params.width > 0) params.width = Math.round(params.width * scale);
            if (params.height > 0) params.height = Math.round(params.height * scale);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                boolean relative = margins.isMarginRelative();
                int start = margins.getMarginStart();
                int end = margins.getMarginEnd();
                margins.setMargins(Math.round(margins.leftMargin * scale), Math.round(margins.topMargin * scale),
                        Math.round(margins.rightMargin * scale), Math.round(margins.bottomMargin * scale));
                if (relative) {
                    margins.setMarginStart(Math.round(start * scale));
                    margins.setMarginEnd(Math.round(end * scale));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyScale(group.getChildAt(i), scale);
            }
        }
    }
}
