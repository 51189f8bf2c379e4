/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class ConfigBundle {
    final Object[] values;

    ConfigBundle(ConfigEntry first, ConfigEntry second, ConfigEntry third, ConfigEntry fourth, ConfigOption fifth,
            ConfigOption sixth, ConfigSource seventh) {
        this.values = new Object[] {first, second, third, fourth, fifth, sixth, seventh};
    }
}
