package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Play services API client: b runs a call (kind, call) and gives its task. */
public class m91 {
    public Object b(int kind, Object call) {
        return call;
    }
}
