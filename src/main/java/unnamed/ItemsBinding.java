/*
 * Inflates fragment_items and keeps its root, the bound empty-state include and the RecyclerView,
 * so the items tab reaches each view without looking it up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** The items tab's views (fragment_items): the root, the empty placeholder and the list. */
public final class ItemsBinding {
    public final View root;
    public final EmptyViewBinding emptyView;
    public final RecyclerView recyclerView;

    public ItemsBinding(View root, EmptyViewBinding emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    public static ItemsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the root gets no container layout params
        // here; the caller must add the root to its own container.
        View root = inflater.inflate(R.layout.fragment_items, null, false);
        return new ItemsBinding(root, EmptyViewBinding.bind(root.findViewById(R.id.includeEmptyLayout)),
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
