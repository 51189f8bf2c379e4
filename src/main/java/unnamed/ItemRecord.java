/*
 * Groups a MenuPopupWindow, a MenuBuilder and an int index into one record whose fields are fixed
 * at construction.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class ItemRecord {
    public final MenuPopupWindow config;
    public final MenuBuilder owner;
    public final int index;

    public ItemRecord(MenuPopupWindow config, MenuBuilder owner, int index) {
        this.config = config;
        this.owner = owner;
        this.index = index;
    }
}
