package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the phenotype client's features: g the one a call needs, h all of them. */
public final class z81 {
    public static final mz0 g = new mz0("phenotype", 1L);
    public static final mz0[] h = {g};

    private z81() {
    }
}
