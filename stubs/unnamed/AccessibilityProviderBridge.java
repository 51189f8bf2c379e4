/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

// AndroidX internals
final class AccessibilityProviderBridge {
    final Object compat;

    AccessibilityProviderBridge(Object compat) {
        this.compat = compat;
    }
}
