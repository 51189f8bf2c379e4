/*
 * Holds the views of one vendor list row with a card as root; it adds nothing and passes
 * everything to ViewHolderBinding, which also aliases root and more button.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/** The vendor row (layout_vendor). */
public final class VendorItemBinding extends ViewHolderBinding {
    public VendorItemBinding(MaterialCardView root, ImageView moreButton, CheckBox selectBox, MaterialTextView infoView,
                             MaterialTextView phoneView, MaterialTextView vendorNameView) {
        super(root, moreButton, selectBox, infoView, phoneView, vendorNameView);
    }
}
