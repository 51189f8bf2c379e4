package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the measurement service: its log (s), stored state (r), clock (x), config (q), events (z); l/j/k check a part is there. */
public class g54 {
    public n24 s = new n24();
    public r34 r = new r34();
    public Object x = new Object();
    public Config q = new Config();
    public n94 z = new n94();

    public static void l(n24 log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void j(r34 storage) {
        if (storage == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void k(n94 events) {
        if (events == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Whether measurement is enabled; it never is here. */
    public boolean d() {
        return false;
    }

    public Lifecycle q() {
        return new Lifecycle();
    }

    /** The measurement config: whether a flag is on (all are off). */
    public static final class Config {
        public boolean I(String appId, Object flag) {
            return false;
        }
    }

    /** The session lifecycle: C marks a session timed out. */
    public static final class Lifecycle {
        public void C() {
        }
    }
}
