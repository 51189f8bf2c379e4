/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.ArrayDeque;

final class FragmentHost {
    final ArrayDeque<LaunchedFragment> launchedIntentSenders = new ArrayDeque<>();
    final FragmentStore fragmentStore = new FragmentStore();
}
