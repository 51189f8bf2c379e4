package unnamed;

import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemViews {
    public final MaterialCardView card;
    public final ImageView image;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView title;

    public CardItemViews(MaterialCardView card, ImageView image, MaterialCheckBox checkBox, MaterialTextView title) {
        this.card = card;
        this.image = image;
        this.checkBox = checkBox;
        this.title = title;
    }
}
