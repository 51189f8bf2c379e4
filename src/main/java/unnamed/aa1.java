/*
 * Builds a table from each GradientDrawable.Orientation ordinal to a case number, from TOP_BOTTOM
 * as 1 to TL_BR as 8, so a switch over orientation can index it.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/** The switch map javac writes for a switch over GradientDrawable.Orientation: ordinal to case 1..8. */
public final class aa1 {
    /**
     * Sized by values().length so every ordinal has a slot; a slot the loop does not fill stays 0.
     */
    public static final int[] $SwitchMap$android$graphics$drawable$GradientDrawable$Orientation =
            new int[GradientDrawable.Orientation.values().length];

    static {
        GradientDrawable.Orientation[] order = {
                GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TR_BL,
                GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.BR_TL,
                GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.TL_BR};
        for (int i = 0; i < order.length; i++) {
            // Case numbers start at 1: RIGHT_LEFT is at index 2 of order, so its slot gets 3.
            $SwitchMap$android$graphics$drawable$GradientDrawable$Orientation[order[i].ordinal()] = i + 1;
        }
    }
}
