package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

/** Typed intent extras on every API level (AndroidX IntentCompat). */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static Parcelable getParcelable(Intent intent, String name, Class<? extends Parcelable> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }

    /** A document handed to a screen (plain or, when large, through a file), as the detail screens read it. */
    public static Parcelable getSerializable(Intent intent, String name, Class<? extends Parcelable> clazz) {
        return CommonUtils.getParcelableFromIntent(intent, name, clazz);
    }

    /** A document for another screen, read back there as a plain parcelable extra. */
    public static void putLarge(Intent intent, String name, Parcelable value, android.content.Context context) {
        intent.putExtra(name, value);
    }
}
