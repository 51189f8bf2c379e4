/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.Map;

final class PriorityScheduler {
    final Object clock;
    final Map policies;

    PriorityScheduler(Object clock, Map policies) { this.clock = clock; this.policies = policies; }
}
