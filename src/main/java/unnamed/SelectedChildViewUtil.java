/*
 * Static pass-throughs to AbsListView's selected-child-view enabled getter and setter, adding no
 * checks of their own.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class SelectedChildViewUtil
{
    public static boolean isSelectedChildViewEnabled(AbsListView target)
    {
        return target.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(AbsListView target, boolean enabled)
    {
        target.setSelectedChildViewEnabled(enabled);
    }
}
