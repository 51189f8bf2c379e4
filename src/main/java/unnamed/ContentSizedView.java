package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/** A tab view that knows the size of its content (text and icon), narrower than the view itself. */
public abstract class ContentSizedView extends LinearLayout {
    public ContentSizedView(Context context) {
        super(context);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();
}
