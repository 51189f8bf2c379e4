package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** A toolbar's menu (AppCompat's MenuBuilder) as the menu callbacks name it. */
public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
