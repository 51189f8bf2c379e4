/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class FragmentStore {
    final Map<String, FragmentBase> active = new HashMap<>();

    FragmentBase findActiveFragment(String who) {
        return active.get(who);
    }
}
