package unnamed;

import android.content.Context;

/** Stand-in, for TypedDelegate's library cases, of datatransport's SchemaManager: the events database of a version. */
public class xl2 {
    public static final int q = 7;
    public final int version;
    public final Context context;
    public final String name;

    public xl2(int version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}
