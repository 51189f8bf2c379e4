package unnamed;

/** Short name of {@link ResultContract}. */
public final class g4 extends ResultContract {
    public g4(int kind) {
        super(kind);
    }
}
