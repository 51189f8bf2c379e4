package unnamed;

import android.content.Context;

/** The app's database under the name some repositories reach it by; see {@link AppDatabase}. */
public final class InvoiceDatabase {
    private InvoiceDatabase() {
    }

    public static AppDatabase getInstance(Context context) {
        return AppDatabase.getDatabase(context);
    }
}
