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

    /** Lets the window draw into the display cutout on the short edges (API 28+). */
    public static void setCutoutMode(android.view.Window window) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            window.getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
