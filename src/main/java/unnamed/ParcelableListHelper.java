package unnamed;

import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

/**
 * Reads a parcelable list extra on every API level, under each name the screens use. The database
 * helper FileHelper (written with the data layer) is meant to extend this class, so that
 * {@code FileHelper.getListExtra(...)} and the other intent members resolve here.
 */
public class ParcelableListHelper {

    protected ParcelableListHelper() {
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    public static <T> ArrayList<T> getParcelableArrayListExtra(Intent intent, String name, Class<T> type) {
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableArrayListExtra(name, type);
        }
        return (ArrayList<T>) (ArrayList<?>) intent.getParcelableArrayListExtra(name);
    }

    public static <T> ArrayList<T> getListExtra(Intent intent, String name, Class<T> type) {
        return getParcelableArrayListExtra(intent, name, type);
    }

    public static <T> ArrayList<T> getParcelableListFromIntent(Intent intent, String name, Class<T> type) {
        return getParcelableArrayListExtra(intent, name, type);
    }

    public static <T> ArrayList<T> getListFromIntent(Intent intent, String name, Class<T> type) {
        return getParcelableArrayListExtra(intent, name, type);
    }

    public static <T> ArrayList<T> getParcelableListExtra(Intent intent, String name, Class<T> type) {
        return getParcelableArrayListExtra(intent, name, type);
    }

    public static <T> ArrayList<T> getParcelableArrayList(Intent intent, String name, Class<T> type) {
        return getParcelableArrayListExtra(intent, name, type);
    }
}
