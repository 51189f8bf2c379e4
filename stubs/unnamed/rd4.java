package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the function applied to the loaded flags; it gives them on unchanged. */
public class rd4 {
    public final int kind;
    public final Object owner;

    public rd4(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public Object apply(Object value) {
        return value;
    }
}
