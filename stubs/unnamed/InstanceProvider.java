/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

// Interfaces the merged roles answer to
interface InstanceProvider {
    Object buildConfig();

    void requireName(String name);
}
