package unnamed;

import android.content.Context;

/**
 * The code reaches the app's database under this name too ({@code FileHelper.getInstance(app)
 * .deliveryNotes()}); the intent list extras it also serves come from {@link ParcelableListHelper}.
 */
public class FileHelper extends ParcelableListHelper {
    public static AppDatabase getInstance(Context context) {
        return AppDatabase.getDatabase(context);
    }
}
