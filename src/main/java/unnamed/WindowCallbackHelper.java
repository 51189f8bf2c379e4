/*
 * Static pass-throughs that forward a search request with its SearchEvent, and an action-mode
 * start with its type, to a Window.Callback and return its answer unchanged.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackHelper {

    public static boolean dispatchSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback callback2, int type) {
        return callback.onWindowStartingActionMode(callback2, type);
    }
}
