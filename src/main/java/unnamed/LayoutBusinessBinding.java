/*
 * Holds the views of one business card from layout_business: the card root, an inner card, the
 * edit button, the logo and the name text, along with an int kind.
 */
package unnamed;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout_business, one business card; the card is the root. */
public final class LayoutBusinessBinding {
    public final MaterialCardView root;
    public final ImageView btnEdit;
    public final MaterialCardView card;
    public final ShapeableImageView ivBusinessLogo;
    public final MaterialTextView tvBusinessName;
    public final int kind;

    /**
     * Every reference is stored exactly as passed; nothing is looked up here, so the caller must
     * find each view and hand it in.
     */
    public LayoutBusinessBinding(MaterialCardView root, ImageView btnEdit, MaterialCardView card, ShapeableImageView ivBusinessLogo, MaterialTextView tvBusinessName, int kind) {
        this.root = root;
        this.btnEdit = btnEdit;
        this.card = card;
        this.ivBusinessLogo = ivBusinessLogo;
        this.tvBusinessName = tvBusinessName;
        this.kind = kind;
    }
}
