package unnamed;

import android.os.Bundle;

/** Stand-in, for TypedDelegate's library cases, of measurement's event logger: user properties (I) and events (F); nothing is sent here. */
public class n94 {
    public void I(long timestamp, Object value, String origin, String name) {
    }

    public void F(long timestamp, long startTime, Bundle params, String origin, String name) {
    }
}
