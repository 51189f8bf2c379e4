package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Play services Feature (name and version). */
public final class mz0 {
    public final String name;
    public final long version;

    public mz0(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
