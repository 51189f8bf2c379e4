/*
 * Holds the three views of the archived-estimates layout, set once in the constructor and never
 * reassigned, so the screen can reach the empty placeholder and the list without further lookups.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_archive_estimates: the empty placeholder and the list. */
public class ArchiveEstimatesBinding {
    public final RelativeLayout root;
    public final EmptyLayoutBinding emptyLayout;
    public final RecyclerView recyclerView;

    public ArchiveEstimatesBinding(RelativeLayout root, EmptyLayoutBinding emptyLayout, RecyclerView recyclerView) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
