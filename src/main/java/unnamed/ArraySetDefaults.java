package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;

/** The invoice detail screen's name for RtlHelper. */
public final class ArraySetDefaults {

    private ArraySetDefaults() {
    }

    public static void applyRtl(FrameLayout layout, boolean rtl) {
        RtlHelper.setRtl(layout, rtl);
    }

    public static void mirrorForRtl(ImageView image, boolean rtl) {
        RtlHelper.setRtlImage(image, rtl);
    }
}
