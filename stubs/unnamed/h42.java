package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a holder whose c gives the held value. */
public class h42 {
    public Object value;

    public Object c() {
        return value;
    }
}
