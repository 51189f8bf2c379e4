package unnamed;

import android.view.MenuItem;

/**
 * The toolbar's menu hook as SwitchableDelegate's merged toolbar role answers it: a selected item,
 * and a menu provider to add.
 */
public interface MenuCallback {
    boolean onToolbarMenuItemSelected(ActionMenu menu, MenuItem menuItem);

    void addMenuProvider(ActionMenu menuProvider);
}
