package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Helper class to query the maximum available height of a popup.
 */
public abstract class PopupHeights {

    /**
     * When ignoreBottomDecorations is true, the height may extend over bottom screen decorations
     * such as the navigation bar.
     */
    public static int getMaxAvailableHeight(
            PopupWindow popupWindow,
            View anchor,
            int yOffset,
            boolean ignoreBottomDecorations) {
        return popupWindow.getMaxAvailableHeight(
                anchor, yOffset, ignoreBottomDecorations);
    }
}
