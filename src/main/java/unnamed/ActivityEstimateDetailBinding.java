/*
 * Binds the estimate detail layout to typed fields. inflate() builds the view tree with no parent,
 * bind() casts its root to LinearLayout, and the private constructor resolves each child by ID
 * through find(), which stops at the first missing view. The toolbar and export panel includes are
 * wrapped in their own binding objects, so callers reach their inner views through those. All
 * fields are final and set in the constructor, so a binding is either complete or not created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** Binding of activity_estimate_detail, the estimate detail screen. */
public class ActivityEstimateDetailBinding {
    public final LinearLayout root;
    public final ToolbarBinding includeToolbar;
    public final ExportRemainBinding includeExportRemain;
    public final MaterialTextView tvClient;
    public final MaterialTextView tvEstimateAmount;
    public final MaterialButton tvEstimateStatus;
    public final MaterialTextView tvDueIn;
    public final MaterialCardView llTemplatePage;
    public final FrameLayout flIcons;
    public final ImageView ivPageZoom;
    public final FrameLayout flAttach;
    public final ImageView ivAttach;
    public final LinearLayout llBottomViewEstimate;
    public final MaterialTextView btnDuplicate;
    public final MaterialTextView btnInvoice;
    public final MaterialTextView btnPrint;
    public final MaterialTextView btnSend;
    public final MaterialTextView btnShare;

    /**
     * Reachable only through bind(). Lookups run in field order, so the first ID absent from the
     * layout aborts construction with an exception that names that ID.
     */
    private ActivityEstimateDetailBinding(LinearLayout root) {
        this.root = root;
        // The view is cast to MaterialToolbar before it is wrapped in a ToolbarBinding of kind 14,
        // so a view of another type under this ID throws ClassCastException.
        this.includeToolbar = new ToolbarBinding(14, (MaterialToolbar) find(root, R.id.includeToolbar));
        // The root of the included export panel is handed to ExportRemainBinding.bind, which
        // builds the nested binding from it.
        this.includeExportRemain = ExportRemainBinding.bind(find(root, R.id.includeExportRemain));
        this.tvClient = find(root, R.id.tvClient);
        this.tvEstimateAmount = find(root, R.id.tvEstimateAmount);
        this.tvEstimateStatus = find(root, R.id.tvEstimateStatus);
        this.tvDueIn = find(root, R.id.tvDueIn);
        this.llTemplatePage = find(root, R.id.llTemplatePage);
        this.flIcons = find(root, R.id.flIcons);
        this.ivPageZoom = find(root, R.id.ivPageZoom);
        this.flAttach = find(root, R.id.flAttach);
        this.ivAttach = find(root, R.id.ivAttach);
        this.llBottomViewEstimate = find(root, R.id.llBottomViewEstimate);
        this.btnDuplicate = find(root, R.id.btnDuplicate);
        this.btnInvoice = find(root, R.id.btnInvoice);
        this.btnPrint = find(root, R.id.btnPrint);
        this.btnSend = find(root, R.id.btnSend);
        this.btnShare = find(root, R.id.btnShare);
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong type surfaces as
     * ClassCastException at that field. An absent ID throws NullPointerException carrying the full
     * resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * The layout is inflated with a null parent and attachToRoot false, so the root gets no parent
     * layout params and the caller must attach getRoot() itself.
     */
    public static ActivityEstimateDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_estimate_detail, null, false));
    }

    /**
     * The cast assumes view is the layout's root LinearLayout; any other view throws
     * ClassCastException before any child lookup.
     */
    public static ActivityEstimateDetailBinding bind(View view) {
        return new ActivityEstimateDetailBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
