package unnamed;

/** Another name of {@link ResultContract}. */
public final class StartActivityContract extends ResultContract {
    public StartActivityContract(int kind) {
        super(kind);
    }
}
