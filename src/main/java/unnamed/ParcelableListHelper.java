package unnamed;

import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

/** Reads a parcelable list extra on every API level. */
public final class ParcelableListHelper {

    private ParcelableListHelper() {
    }

    @SuppressWarnings({"deprecation", "unchecked"})
    public static <T> ArrayList<T> getParcelableArrayListExtra(Intent intent, String name, Class<T> type) {
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableArrayListExtra(name, type);
        }
        return (ArrayList<T>) (ArrayList<?>) intent.getParcelableArrayListExtra(name);
    }
}
