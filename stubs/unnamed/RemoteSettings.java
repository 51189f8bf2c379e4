/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class RemoteSettings {
    final long expiresAt;
    final ExceptionLimit sessionData;
    final FeatureFlags featureFlags;
    final double uploadRate, backoffBase;
    final int backoffStepDuration;

    RemoteSettings(long expiresAt, ExceptionLimit sessionData, FeatureFlags featureFlags, double uploadRate, double backoffBase, int backoffStepDuration) {
        this.expiresAt = expiresAt; this.sessionData = sessionData; this.featureFlags = featureFlags;
        this.uploadRate = uploadRate; this.backoffBase = backoffBase; this.backoffStepDuration = backoffStepDuration;
    }
}
