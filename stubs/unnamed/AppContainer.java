/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();
    final Map<Class<?>, Object> componentRuntime = new HashMap<>();

    static AppContainer getInstance() {
        return INSTANCE;
    }

    void checkNotDeleted() {
    }
}
