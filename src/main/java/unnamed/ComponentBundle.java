/*
 * A plain holder filled once per row. The constructor takes the views with their concrete types,
 * but every field except root is typed View, so code that needs an ImageView, ProgressBar or text
 * view setter must cast it back.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

/** The views of a sales report row (layout_sales_by_client_item) that SalesByClientAdapter binds. */
public final class ComponentBundle {
    public final FrameLayout root;
    public final View icon;
    public final View emptyLayout;
    public final View contentLayout;
    public final View progressBar;
    public final View amountView;
    public final View nameView;
    public final View countView;
    public final View percentView;

    /**
     * Both layouts are RelativeLayouts and the four texts are all MaterialTextViews, so swapped
     * arguments still compile; keep the order matching the layout's views.
     */
    public ComponentBundle(FrameLayout root, ImageView icon, RelativeLayout emptyLayout, RelativeLayout contentLayout, ProgressBar progressBar,
            MaterialTextView amountView, MaterialTextView nameView, MaterialTextView countView, MaterialTextView percentView) {
        this.root = root;
        this.icon = icon;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.amountView = amountView;
        this.nameView = nameView;
        this.countView = countView;
        this.percentView = percentView;
    }
}
