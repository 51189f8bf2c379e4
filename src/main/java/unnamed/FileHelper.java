package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

/**
 * The code reaches the app's database under this name too ({@code FileHelper.getInstance(app)
 * .deliveryNotes()}); the intent list extras it also serves come from {@link ParcelableListHelper}.
 */
public class FileHelper extends ParcelableListHelper {
    public static AppDatabase getInstance(Context context) {
        return AppDatabase.getDatabase(context);
    }

    /** Puts a model into an intent as a parcelable extra (the screens hand their own context too). */
    public static void putExtra(Intent intent, String name, Parcelable value, Context context) {
        intent.putExtra(name, value);
    }

    public static void putParcelableExtra(Intent intent, String name, Parcelable value, Context context) {
        putExtra(intent, name, value, context);
    }

    public static void putObjectExtra(Intent intent, String name, Parcelable value, Context context) {
        putExtra(intent, name, value, context);
    }
}
