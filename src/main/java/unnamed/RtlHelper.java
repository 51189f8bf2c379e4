package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The preview screen's icons for a right-to-left (Arabic) document: laid out and drawn mirrored. */
public final class RtlHelper {

    private RtlHelper() {
    }

    public static void setRtl(FrameLayout layout, boolean rtl) {
        layout.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public static void setRtlImage(ImageView image, boolean rtl) {
        image.setScaleX(rtl ? -1f : 1f);
    }
}
