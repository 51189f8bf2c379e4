/*
 * Holds the archived-expenses screen's root, list and empty-state binding as given to the
 * constructor, with no inflating or lookup by id here.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_archive_expenses, built inline by ArchiveExpensesFragment. */
public class FragmentArchiveExpensesBinding {
    public final RelativeLayout root;
    public final EmptyLayoutBinding emptyLayout;
    public final RecyclerView recyclerView;
    public final EmptyLayoutBinding includeEmptyLayout;

    public FragmentArchiveExpensesBinding(RelativeLayout root, EmptyLayoutBinding emptyLayout, RecyclerView recyclerView) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        // An alias of emptyLayout, not a second binding: both fields hold one object.
        this.includeEmptyLayout = emptyLayout;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
