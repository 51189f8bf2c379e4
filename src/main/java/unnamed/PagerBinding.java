package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of a toolbar-and-pager screen (activity_expense_receipts, kind 3), built inline by its
 * activity. toolbar is the wrapped toolbar (TypedDelegate of kind 14).
 */
public class PagerBinding {
    public final int kind;
    public final LinearLayout root;
    public final Object toolbar;
    public final ViewPager2 pager;

    public PagerBinding(LinearLayout root, Object toolbar, ViewPager2 pager, int kind) {
        this.kind = kind;
        this.root = root;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
