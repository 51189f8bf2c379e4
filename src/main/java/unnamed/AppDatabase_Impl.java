package unnamed;

import android.content.Context;

/** The database under the name one query lambda keeps it by; see {@link AppDatabase}. */
public class AppDatabase_Impl extends AppDatabase {
    /** The type converters its row readers use. */
    public final Converters converters = new Converters();

    public AppDatabase_Impl(Context context) {
        super(context);
    }
}
