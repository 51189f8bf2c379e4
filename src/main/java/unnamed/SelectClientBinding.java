package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of activity_select_client, built inline by SelectClientActivity. includeToolbar is the
 * wrapped toolbar (TypedDelegate of kind 14). The list title is also read as headerView and the
 * create-new card as footerView.
 */
public class SelectClientBinding {
    public final LinearLayout root;
    public final MaterialButton btnCreate;
    public final MaterialCardView cardCreateNew;
    public final EmptyLayoutBinding includeEmptyLayout;
    public final Object includeToolbar;
    public final RecyclerView recyclerView;
    public final TextView tvClientListTitle;
    public final TextView headerView;
    public final MaterialCardView footerView;

    public SelectClientBinding(LinearLayout root, MaterialButton btnCreate, MaterialCardView cardCreateNew, EmptyLayoutBinding includeEmptyLayout, Object includeToolbar, RecyclerView recyclerView, TextView tvClientListTitle) {
        this.root = root;
        this.btnCreate = btnCreate;
        this.cardCreateNew = cardCreateNew;
        this.includeEmptyLayout = includeEmptyLayout;
        this.includeToolbar = includeToolbar;
        this.recyclerView = recyclerView;
        this.tvClientListTitle = tvClientListTitle;
        this.headerView = tvClientListTitle;
        this.footerView = cardCreateNew;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
