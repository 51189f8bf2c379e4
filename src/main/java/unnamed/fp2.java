package unnamed;

/**
 * Firebase Sessions' stored session data (not served here; the app's own code names it): the
 * current session's details, the time the app went to the background and the session's extra
 * state. LambdaDispatcher 5 builds a fresh one when the stored data is corrupt.
 */
public final class fp2 {
    public final Object sessionDetails;
    public final Object backgroundTime;
    public final Object extra;

    public fp2(Object sessionDetails, Object backgroundTime, Object extra) {
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.extra = extra;
    }
}
