package unnamed;

import android.os.Bundle;

/** Stand-in, for TypedDelegate's library cases, of the measurement event logger: app id, event name and parameters. */
public interface az0 {
    void f(String appId, String eventName, Bundle bundle);
}
