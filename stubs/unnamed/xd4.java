package unnamed;

/** Stand-in, for TypedDelegate's library cases, of the measurement event sink: y its service; c gives the scheduler, G runs a job on it. */
public class xd4 {
    public g54 y;

    public xd4 c() {
        return this;
    }

    public void G(Runnable job) {
        job.run();
    }
}
