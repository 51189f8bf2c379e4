package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a measurement component; n is its service. */
public class n44 {
    public Object n;
}
