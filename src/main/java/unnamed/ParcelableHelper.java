package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

/** A Parcelable extra of an intent, read the way every Android version allows (null when absent). */
public final class ParcelableHelper {

    private ParcelableHelper() {
    }

    public static Parcelable getParcelableExtra(Intent intent, String name, Class<? extends Parcelable> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }

    public static Parcelable getParcelable(Intent intent, String name, Class<? extends Parcelable> clazz) {
        return getParcelableExtra(intent, name, clazz);
    }
}
