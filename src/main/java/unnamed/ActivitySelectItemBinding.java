/*
 * Holds the select-item screen's views, which are handed in already found. The empty-state and
 * toolbar includes are wrapped in their own bindings, and getRoot() returns the top LinearLayout.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/** Binding of activity_select_item, built inline by SelectItemActivity. */
public class ActivitySelectItemBinding {
    public final LinearLayout root;
    public final MaterialButton btnCreate;
    public final MaterialCardView cardCreateNew;
    public final EmptyLayoutBinding includeEmptyLayout;
    public final SingleViewBinding includeToolbar;
    public final RecyclerView recyclerView;
    public final TextView tvItemListTitle;

    /**
     * Arguments are stored unchecked. includeEmptyLayout and includeToolbar must already be bound
     * to their included layouts, because nothing here binds them.
     */
    public ActivitySelectItemBinding(LinearLayout root, MaterialButton btnCreate, MaterialCardView cardCreateNew, EmptyLayoutBinding includeEmptyLayout, SingleViewBinding includeToolbar, RecyclerView recyclerView, TextView tvItemListTitle) {
        this.root = root;
        this.btnCreate = btnCreate;
        this.cardCreateNew = cardCreateNew;
        this.includeEmptyLayout = includeEmptyLayout;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvItemListTitle = tvItemListTitle;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
