/*
 * Inflates the attachment cover layout with no parent and finds its text view, leaving the caller
 * to set the text and attach or measure the detached view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** The cover page before a printed document's attachments (layout layout_tpl_attachment_cover). */
public final class AttachmentCoverBinding {
    public final View root;
    public final TextView tvCover;

    private AttachmentCoverBinding(View root) {
        this.root = root;
        this.tvCover = root.findViewById(R.id.tvCover);
    }

    public static AttachmentCoverBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the returned view is detached.
        return new AttachmentCoverBinding(inflater.inflate(R.layout.layout_tpl_attachment_cover, null, false));
    }
}
