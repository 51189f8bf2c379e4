/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

/** The flag registry; with no server, each flag is its default. */
final class FlagDefinitions {
    static final FlagDefinitions registry = new FlagDefinitions();

    FlagValue stringFlag(String name, int id, String defaultValue) {
        return new FlagValue(defaultValue);
    }

    FlagValue longFlag(int id, String name, long defaultValue) {
        return new FlagValue(defaultValue);
    }
}
