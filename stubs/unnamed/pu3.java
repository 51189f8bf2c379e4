package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

/** Stand-in, for TypedDelegate's library cases, of the phenotype configuration loader: a content resolver (a) and the config uri (b); h the columns read. */
public class pu3 {
    public static final String[] h = {"key", "value"};
    public ContentResolver a;
    public Uri b;
}
