/*
 * Inflates a layout_page_header row without attaching it to the parent, then looks up the header
 * container and background image by id once so callers can reach them as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** A row of the customize screen's header and page-shade lists (layout layout_page_header). */
public final class PageHeaderBinding {
    public final View root;
    public final View itemLayout;
    public final View headerContainer;
    public final ImageView ivBackground;

    private PageHeaderBinding(View root) {
        this.root = root;
        // itemLayout is the inflated root itself, not a child view.
        this.itemLayout = root;
        this.headerContainer = root.findViewById(R.id.headerContainer);
        this.ivBackground = root.findViewById(R.id.ivBackground);
    }

    public static PageHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new PageHeaderBinding(inflater.inflate(R.layout.layout_page_header, parent, false));
    }
}
