/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

/** A flag: its value, here always its default. */
final class FlagValue {
    final Object value;

    FlagValue(Object value) {
        this.value = value;
    }

    Object get() {
        return value;
    }
}
