/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class FeatureFlags {
    final boolean collectReports, collectAnrs, collectBuildIds;

    FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports; this.collectAnrs = collectAnrs; this.collectBuildIds = collectBuildIds;
    }
}
