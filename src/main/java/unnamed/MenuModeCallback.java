package unnamed;

import android.view.MenuItem;

/** A toolbar menu's callback: an item chosen, the menu changed. */
public interface MenuModeCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void notifyMenuChanged(MenuModel menu);
}
