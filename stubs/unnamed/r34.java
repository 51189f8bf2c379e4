package unnamed;

/** Stand-in, for TypedDelegate's library cases, of measurement's stored state: the pending-session flag (y), last activity (C), session id (D), first referrer (I); G tells whether a session timed out. */
public class r34 {
    public final Flag y = new Flag();
    public final LongValue C = new LongValue();
    public final LongValue D = new LongValue();
    public final StringValue I = new StringValue();

    /** Whether more than half an hour has passed since the last activity. */
    public boolean G(long timestamp) {
        return timestamp - C.value > 1800000L;
    }

    public static final class Flag {
        private boolean value;

        public void b(boolean value) {
            this.value = value;
        }

        public boolean a() {
            return value;
        }
    }

    public static final class LongValue {
        public long value;

        public void b(long value) {
            this.value = value;
        }
    }

    public static final class StringValue {
        public String value;

        public String c() {
            return value;
        }
    }
}
