package unnamed;

import android.util.Log;
import java.util.concurrent.Future;

/** Stand-in, for TypedDelegate's library cases, of a listener that reads a finished future so a failure is not lost silently. */
public class kc4 implements Runnable {
    public final int kind;
    public final Future future;

    public kc4(int kind, Future future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public void run() {
        try {
            future.get();
        } catch (Exception e) {
            Log.w("FlagLoader", "Loading failed", e);
        }
    }
}
