/*
 * Holds the delivery note detail screen's views as final fields, each set once in the constructor.
 * The two included layouts are kept as nested bindings, so their views are reached through
 * includeExportRemain and includeToolbar rather than directly. getRoot returns the root
 * LinearLayout.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of activity_delivery_note_detail, built inline by DeliveryNoteDetailActivity from the
 * views it finds by id (includeExportRemain and includeToolbar are the bindings of the included
 * banner and toolbar).
 */
public class DeliveryNoteDetailBinding {
    public final LinearLayout root;
    /**
     * The four actions (duplicate, print, send, share) are text views, not buttons.
     */
    public final MaterialTextView btnDuplicate;
    public final MaterialTextView btnPrint;
    public final MaterialTextView btnSend;
    public final MaterialTextView btnShare;
    public final FrameLayout flAttach;
    public final FrameLayout flIcons;
    public final ExportRemainBinding includeExportRemain;
    public final ToolbarBinding includeToolbar;
    public final ImageView ivAttach;
    public final ImageView ivPageZoom;
    public final LinearLayout llBottomViewDeliveryNote;
    public final MaterialCardView llTemplatePage;
    public final MaterialTextView tvClient;
    public final MaterialTextView tvDeliveryNoteDate;
    /**
     * The status is a MaterialButton, not a text view like tvClient and the date.
     */
    public final MaterialButton tvDeliveryNoteStatus;
    public final MaterialTextView tvTotalItems;

    /**
     * The arguments come in the order of the fields. Several share a type (for example the four
     * action text views), so passing two of them the wrong way round still compiles but binds the
     * wrong views.
     */
    public DeliveryNoteDetailBinding(LinearLayout root, MaterialTextView btnDuplicate, MaterialTextView btnPrint,
            MaterialTextView btnSend, MaterialTextView btnShare, FrameLayout flAttach, FrameLayout flIcons,
            ExportRemainBinding includeExportRemain, ToolbarBinding includeToolbar, ImageView ivAttach,
            ImageView ivPageZoom, LinearLayout llBottomViewDeliveryNote, MaterialCardView llTemplatePage,
            MaterialTextView tvClient, MaterialTextView tvDeliveryNoteDate, MaterialButton tvDeliveryNoteStatus,
            MaterialTextView tvTotalItems) {
        this.root = root;
        this.btnDuplicate = btnDuplicate;
        this.btnPrint = btnPrint;
        this.btnSend = btnSend;
        this.btnShare = btnShare;
        this.flAttach = flAttach;
        this.flIcons = flIcons;
        this.includeExportRemain = includeExportRemain;
        this.includeToolbar = includeToolbar;
        this.ivAttach = ivAttach;
        this.ivPageZoom = ivPageZoom;
        this.llBottomViewDeliveryNote = llBottomViewDeliveryNote;
        this.llTemplatePage = llTemplatePage;
        this.tvClient = tvClient;
        this.tvDeliveryNoteDate = tvDeliveryNoteDate;
        this.tvDeliveryNoteStatus = tvDeliveryNoteStatus;
        this.tvTotalItems = tvTotalItems;
    }

    /**
     * Returns the same object as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
