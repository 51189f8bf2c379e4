package unnamed;

import android.util.Log;

/** Stand-in, for TypedDelegate's library cases, of the measurement log: one logger per level. */
public class n24 {
    public final k24 s = new k24(Log.ERROR);
    public final k24 t = new k24(Log.ERROR);
    public final k24 u = new k24(Log.ERROR);
    public final k24 v = new k24(Log.WARN);
    public final k24 w = new k24(Log.WARN);
    public final k24 x = new k24(Log.WARN);
    public final k24 y = new k24(Log.INFO);
    public final k24 z = new k24(Log.VERBOSE);
    public final k24 A = new k24(Log.DEBUG);
}
