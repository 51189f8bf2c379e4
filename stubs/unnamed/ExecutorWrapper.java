/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.concurrent.Executor;

final class ExecutorWrapper {
    final int kind;
    final Executor executor;

    ExecutorWrapper(int kind, Executor executor) { this.kind = kind; this.executor = executor; }
}
