package unnamed;

import android.content.Context;

/** The app's database under the name some repositories reach it by; see {@link AppDatabase}. */
public final class AppStorage {
    private AppStorage() {
    }

    public static AppDatabase getInstance(Context context) {
        return AppDatabase.getDatabase(context);
    }
}
