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
}
