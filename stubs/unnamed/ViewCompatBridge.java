/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.WeakHashMap;

final class ViewCompatBridge {
    static final WeakHashMap<Object, Object> viewMap = new WeakHashMap<>();
}
