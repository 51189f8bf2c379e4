package unnamed;

import android.os.Bundle;

/** Stand-in, for TypedDelegate's library cases, of a job logging one event for an app id; with no measurement service here it records nothing. */
public final class xu implements Runnable {
    public final Object owner;
    public final String appId;
    public final String eventName;
    public final Bundle params;
    public final int kind;

    public xu(Object owner, String appId, String eventName, Bundle params, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
