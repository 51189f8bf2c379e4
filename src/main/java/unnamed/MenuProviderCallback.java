package unnamed;

/** A menu provider asked to prepare a toolbar's menu before it shows. */
public interface MenuProviderCallback {
    void onPrepareMenu(MenuModel menu);
}
