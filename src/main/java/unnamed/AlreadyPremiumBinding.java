package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** View binding of activity_already_premium: the root and its close button (read as payload). */
public final class AlreadyPremiumBinding {
    public final LinearLayout root;
    public final ImageView payload;

    public AlreadyPremiumBinding(LinearLayout root, ImageView ivClose) {
        this.root = root;
        this.payload = ivClose;
    }
}
