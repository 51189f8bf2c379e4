package unnamed;

/** A named feature with its version, as CommonUtils' client telemetry feature is kept. */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
