package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Play services call builder: d the call, e its features, c whether it may auto-resolve; a builds it. */
public class cq {
    public Object d;
    public mz0[] e;
    public boolean c = true;

    public static cq b() {
        return new cq();
    }

    public Object a() {
        return d;
    }
}
