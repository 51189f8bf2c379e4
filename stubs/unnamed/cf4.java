package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the flag loader: its executor (c) and client holder (b) providers. */
public class cf4 {
    public gx2 b;
    public gx2 c;
}
