/*
 * Wraps the archive notice card and its two text views; bind finds both children by id inside the
 * given view, and that view serves as both root and cardArchive.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** Binding of layout_archive_notice: a card telling that archived documents are hidden. */
public class ArchiveNoticeBinding {
    public final MaterialCardView root;
    /**
     * The same card object as root, kept under a second name.
     */
    public final MaterialCardView cardArchive;
    public final TextView textArchive;
    public final TextView buttonArchive;

    public ArchiveNoticeBinding(MaterialCardView root, TextView textArchive, TextView buttonArchive) {
        this.root = root;
        this.cardArchive = root;
        this.textArchive = textArchive;
        this.buttonArchive = buttonArchive;
    }

    public static ArchiveNoticeBinding bind(View view) {
        // The cast requires the passed view to be the card itself; any other view type throws
        // ClassCastException.
        return new ArchiveNoticeBinding((MaterialCardView) view, view.findViewById(R.id.tvArchiveNotice),
                view.findViewById(R.id.btnArchiveNotice));
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
