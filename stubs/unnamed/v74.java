package unnamed;

import android.os.Binder;

/** Stand-in, for TypedDelegate's library cases, of the phenotype call's binder callback, completing the source with the reply. */
public final class v74 extends Binder {
    public final m84 argument;
    public final lz2 source;

    public v74(m84 argument, lz2 source) {
        this.argument = argument;
        this.source = source;
    }
}
