/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class ActionMenuState {
    MenuItemClickListener mOnMenuItemClickListener;
    MenuCallback mMenuBuilderCallback;
}
