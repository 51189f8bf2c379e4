/*
 * Reads a parcelable extra by class through Intent's API 33 method, absent on older devices.
 */
package unnamed;

import android.content.Intent;

/** API 33+ typed intent extras. */
public final class IntentApiHelper {
    private IntentApiHelper() {
    }

    public static Object getParcelableExtra(Intent intent, String name, Class clazz) {
        return intent.getParcelableExtra(name, clazz);
    }
}
