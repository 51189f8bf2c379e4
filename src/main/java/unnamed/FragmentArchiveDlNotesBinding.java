/*
 * Wraps the inflated fragment_archive_dl_notes layout by finding the list and the included empty
 * state by id and keeping them as typed fields. bind casts the root to RelativeLayout and the
 * include's root to LinearLayout, so those layouts must keep those view types.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/**
 * Binding of fragment_archive_dl_notes: the archived delivery notes list with its empty state
 * (includeEmptyLayout, also read as emptyView).
 */
public class FragmentArchiveDlNotesBinding {
    public final RelativeLayout root;
    public final Empty includeEmptyLayout;
    /**
     * The same object as includeEmptyLayout, assigned in the constructor, so both names reach one
     * set of views.
     */
    public final Empty emptyView;
    public final RecyclerView recyclerView;

    /** The included layout_empty with typed views. */
    public static class Empty {
        public final LinearLayout root;
        public final ImageView imgEmpty;
        public final TextView txtTitle;
        public final TextView txtMessage;

        public Empty(LinearLayout root, ImageView imgEmpty, TextView txtTitle, TextView txtMessage) {
            this.root = root;
            this.imgEmpty = imgEmpty;
            this.txtTitle = txtTitle;
            this.txtMessage = txtMessage;
        }

        /**
         * Looks up the icon, title and description inside the included view only; an id absent
         * from that layout leaves its field null.
         */
        public static Empty bind(View view) {
            return new Empty((LinearLayout) view, view.findViewById(R.id.ivEmptyIcon),
                    view.findViewById(R.id.tvEmptyTitle), view.findViewById(R.id.tvEmptyDescription));
        }
    }

    public FragmentArchiveDlNotesBinding(RelativeLayout root, Empty includeEmptyLayout, RecyclerView recyclerView) {
        this.root = root;
        this.includeEmptyLayout = includeEmptyLayout;
        this.emptyView = includeEmptyLayout;
        this.recyclerView = recyclerView;
    }

    public static FragmentArchiveDlNotesBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, detached.
        return inflate(inflater, null, false);
    }

    public static FragmentArchiveDlNotesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand means bind always receives
        // the inflated view itself; attaching during inflate would return the parent instead.
        View view = inflater.inflate(R.layout.fragment_archive_dl_notes, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentArchiveDlNotesBinding bind(View view) {
        return new FragmentArchiveDlNotesBinding((RelativeLayout) view,
                Empty.bind(view.findViewById(R.id.includeEmptyLayout)), view.findViewById(R.id.recyclerView));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
