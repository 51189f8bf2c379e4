package unnamed;

import android.content.ServiceConnection;

/** A service connection ServiceConnectionTracker binds and unbinds without recording it. */
public interface UntrackedConnection extends ServiceConnection {
}
