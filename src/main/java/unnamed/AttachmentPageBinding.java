/*
 * Inflates one attachment page layout with no parent and looks up its title and image views once,
 * so the caller can fill them for a single attachment.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** One attachment image on its own printed page (layout layout_tpl_attachment_page). */
public final class AttachmentPageBinding {
    public final View root;
    public final TextView tvTitle;
    public final ImageView ivAttachment;

    private AttachmentPageBinding(View root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.ivAttachment = root.findViewById(R.id.ivAttachment);
    }

    /**
     * Each call inflates a fresh view, so a document with three attachments needs three calls, one
     * per page.
     */
    public static AttachmentPageBinding inflate(LayoutInflater inflater) {
        return new AttachmentPageBinding(inflater.inflate(R.layout.layout_tpl_attachment_page, null, false));
    }
}
