/*
 * Holds the views of the estimates tab layout: the RelativeLayout root, five status filter
 * buttons, the included archive notice and empty-state bindings, and the RecyclerView. The
 * constructor only stores them; nothing here looks the views up or checks them.
 */
package unnamed;

import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_estimates. */
public class EstimatesBinding {
    public final RelativeLayout root;
    public final MaterialButton btnFilterAll;
    public final MaterialButton btnFilterApproved;
    public final MaterialButton btnFilterCancel;
    public final MaterialButton btnFilterOverdue;
    public final MaterialButton btnFilterPending;
    public final ArchiveNoticeBinding includeArchiveNotice;
    /**
     * A nested binding, so the empty-state views are reached through it rather than as fields of
     * this class.
     */
    public final EmptyLayoutBinding includeEmptyLayout;
    public final RecyclerView recyclerView;

    public EstimatesBinding(RelativeLayout root, MaterialButton btnFilterAll, MaterialButton btnFilterApproved, MaterialButton btnFilterCancel, MaterialButton btnFilterOverdue, MaterialButton btnFilterPending, ArchiveNoticeBinding includeArchiveNotice, EmptyLayoutBinding includeEmptyLayout, RecyclerView recyclerView) {
        this.root = root;
        this.btnFilterAll = btnFilterAll;
        this.btnFilterApproved = btnFilterApproved;
        this.btnFilterCancel = btnFilterCancel;
        this.btnFilterOverdue = btnFilterOverdue;
        this.btnFilterPending = btnFilterPending;
        this.includeArchiveNotice = includeArchiveNotice;
        this.includeEmptyLayout = includeEmptyLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the same root field, for callers that expect view binding's getRoot.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
