package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * One binding class for two layouts: activity_preview_pages (kind 4, built inline by
 * PreviewAllPagesActivity; toolbarBinding is the wrapped toolbar) and layout_tpl_page_count, the
 * page number footer of the invoice templates (bind). The views of the other layout stay null.
 */
public class PageCountBinding {
    public final int kind;
    public final View root;
    public final Object toolbarBinding;
    public final LinearLayout pagesContainer;
    public final TextView textPageCount;

    public PageCountBinding(LinearLayout root, Object toolbarBinding, LinearLayout pagesContainer, int kind) {
        this.kind = kind;
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.pagesContainer = pagesContainer;
        this.textPageCount = null;
    }

    private PageCountBinding(View root, TextView textPageCount) {
        this.kind = 0;
        this.root = root;
        this.toolbarBinding = null;
        this.pagesContainer = null;
        this.textPageCount = textPageCount;
    }

    /** Binds a layout_tpl_page_count footer. */
    public static PageCountBinding bind(View view) {
        return new PageCountBinding(view, view.findViewById(R.id.tvPageCount));
    }

    public View getRoot() {
        return root;
    }
}
