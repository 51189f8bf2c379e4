package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the measurement session tracker: n is its service; x and B check the calling thread. */
public class vc4 {
    public Object n;

    public void x() {
    }

    public void B() {
    }
}
