package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

/**
 * A list row's views: the row (root, also itemView), its more button (button, also clickArea and
 * moreButton), the select box and, on a vendor row, the name, phone and info lines.
 */
public class ViewHolderBinding {
    public final View root;
    public final View itemView;
    public final ImageView moreButton;
    public final View button;
    public final View clickArea;
    public final CheckBox selectBox;
    public final MaterialTextView infoView;
    public final MaterialTextView phoneView;
    public final MaterialTextView vendorNameView;

    public ViewHolderBinding(View root, ImageView moreButton, CheckBox selectBox, MaterialTextView infoView,
                             MaterialTextView phoneView, MaterialTextView vendorNameView) {
        this.root = root;
        this.itemView = root;
        this.moreButton = moreButton;
        this.button = moreButton;
        this.clickArea = moreButton;
        this.selectBox = selectBox;
        this.infoView = infoView;
        this.phoneView = phoneView;
        this.vendorNameView = vendorNameView;
    }
}
