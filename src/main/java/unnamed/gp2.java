package unnamed;

/**
 * Firebase Sessions' session-data store (not served here; the app's own code names it): n makes
 * the details of a new session, which LambdaDispatcher 5 puts in place of corrupt stored data.
 */
public final class gp2 {
    /** Makes new session details; the argument is the session that came before, or null. */
    public interface SessionFactory {
        Object a(Object previous);
    }

    public final SessionFactory n;

    public gp2(SessionFactory n) {
        this.n = n;
    }
}
