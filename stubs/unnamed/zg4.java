package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a Tasks Task: cancelled (d), successful (i), its result (g) or exception (f); n completes it with no result. */
public class zg4 {
    public boolean d;
    private boolean complete;
    private Object result;
    private Exception exception;

    public boolean i() {
        return complete && !d && exception == null;
    }

    public Object g() {
        return result;
    }

    public Exception f() {
        return exception;
    }

    public void n() {
        complete = true;
        result = null;
    }
}
