package unnamed;

/** The log tag of the network-constraint listeners. */
public final class NetworkConstraintTags {
    public static final String TAG = "NetworkRequestConstraintController";

    private NetworkConstraintTags() {
    }
}
