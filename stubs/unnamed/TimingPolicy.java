/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.Set;

final class TimingPolicy {
    final long delta;
    final long maxAllowedDelay;
    final Set flags;

    TimingPolicy(long delta, long maxAllowedDelay, Set flags) { this.delta = delta; this.maxAllowedDelay = maxAllowedDelay; this.flags = flags; }
}
