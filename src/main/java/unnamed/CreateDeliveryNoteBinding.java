/*
 * Inflates the delivery note editor layout once and resolves each of its views by id in the
 * constructor, keeping them in final fields so callers never repeat the lookups. The constructor
 * is private, so the only way to get an instance is through inflate, which builds the view tree
 * and hands it straight to the constructor. No field is reassigned after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

/** View binding of activity_create_delivery_note (the delivery note editor). */
public final class CreateDeliveryNoteBinding {
    /**
     * The layout's top-level view. inflate casts it to LinearLayout, so a layout whose root is
     * another type fails with ClassCastException before any field is set.
     */
    public final LinearLayout root;
    public final View toolbar;
    /**
     * Cards and the bottom save bar are held only as View, enough for visibility and click
     * listeners; anything type-specific needs a cast by the caller.
     */
    public final View cardDeliveryNoteDetail, cardTemplate, cardBusinessInfo, cardBillTo, cardDeliveryStatus, cardLanguage,
            cardSignature, cardTermsConditions, cardNotes, cardAddAttachment, llBottomSave;
    public final TextView tvDeliveryNoteNumber, tvIssueDate, tvBusinessDetail, tvClientDetail, tvDeliveryStatus, tvLanguage,
            tvItemCount, tvSignature, tvTermsConditions, tvNotes, tvAttachmentDesc;
    public final ImageView ivSelectedTemplate, ivSignature;
    public final RecyclerView recyclerViewItems;
    public final Button btnAddItem, btnPreview, btnSave;

    /**
     * findViewById returns null for an id that this layout lacks, and that field then stays null.
     * A view whose type differs from its field's type fails with ClassCastException at the
     * assignment.
     */
    private CreateDeliveryNoteBinding(LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        cardDeliveryNoteDetail = root.findViewById(R.id.cardDeliveryNoteDetail);
        cardTemplate = root.findViewById(R.id.cardTemplate);
        cardBusinessInfo = root.findViewById(R.id.cardBusinessInfo);
        cardBillTo = root.findViewById(R.id.cardBillTo);
        cardDeliveryStatus = root.findViewById(R.id.cardDeliveryStatus);
        cardLanguage = root.findViewById(R.id.cardLanguage);
        cardSignature = root.findViewById(R.id.cardSignature);
        cardTermsConditions = root.findViewById(R.id.cardTermsConditions);
        cardNotes = root.findViewById(R.id.cardNotes);
        cardAddAttachment = root.findViewById(R.id.cardAddAttachment);
        llBottomSave = root.findViewById(R.id.llBottomSave);
        tvDeliveryNoteNumber = root.findViewById(R.id.tvDeliveryNoteNumber);
        tvIssueDate = root.findViewById(R.id.tvIssueDate);
        tvBusinessDetail = root.findViewById(R.id.tvBusinessDetail);
        tvClientDetail = root.findViewById(R.id.tvClientDetail);
        tvDeliveryStatus = root.findViewById(R.id.tvDeliveryStatus);
        tvLanguage = root.findViewById(R.id.tvLanguage);
        tvItemCount = root.findViewById(R.id.tvItemCount);
        tvSignature = root.findViewById(R.id.tvSignature);
        tvTermsConditions = root.findViewById(R.id.tvTermsConditions);
        tvNotes = root.findViewById(R.id.tvNotes);
        tvAttachmentDesc = root.findViewById(R.id.tvAttachmentDesc);
        ivSelectedTemplate = root.findViewById(R.id.ivSelectedTemplate);
        ivSignature = root.findViewById(R.id.ivSignature);
        recyclerViewItems = root.findViewById(R.id.recyclerViewItems);
        btnAddItem = root.findViewById(R.id.btnAddItem);
        btnPreview = root.findViewById(R.id.btnPreview);
        btnSave = root.findViewById(R.id.btnSave);
    }

    /**
     * Inflates without a parent and with attachToRoot false, so the root's own layout parameters
     * from the XML are not created and nothing is attached until the caller adds root, for example
     * through setContentView.
     */
    public static CreateDeliveryNoteBinding inflate(LayoutInflater inflater) {
        return new CreateDeliveryNoteBinding((LinearLayout) inflater.inflate(R.layout.activity_create_delivery_note, null, false));
    }
}
