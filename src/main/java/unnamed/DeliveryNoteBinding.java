/*
 * Groups the five views of a delivery note row, each set once in the constructor; root is the
 * row's card.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of a delivery note row (layout_delivery_note and layout_delivery_note_second). */
public final class DeliveryNoteBinding {
    public final MaterialCardView root;
    public final MaterialTextView tvClient;
    public final MaterialTextView tvDeliveryNoteNo;
    /**
     * The status is a MaterialButton, unlike the text fields next to it, so its label is set on a
     * button.
     */
    public final MaterialButton tvDeliveryNoteStatus;
    public final MaterialTextView tvIssueDate;

    public DeliveryNoteBinding(MaterialCardView root, MaterialTextView tvClient, MaterialTextView tvDeliveryNoteNo,
            MaterialButton tvDeliveryNoteStatus, MaterialTextView tvIssueDate) {
        this.root = root;
        this.tvClient = tvClient;
        this.tvDeliveryNoteNo = tvDeliveryNoteNo;
        this.tvDeliveryNoteStatus = tvDeliveryNoteStatus;
        this.tvIssueDate = tvIssueDate;
    }
}
