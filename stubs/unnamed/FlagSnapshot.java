/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

/** The snapshot of flags read before a lookup; nothing to refresh here. */
final class FlagSnapshot {
    static final FlagSnapshot instance = new FlagSnapshot();

    Object get() {
        return this;
    }
}
