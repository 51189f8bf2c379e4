package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * An AndroidX ActivityResultLauncher as the screens keep it: it hands every call on to the launcher
 * that registerForActivityResult gave. r9's register methods give this type, so the screens' casts
 * to it hold.
 */
public class ActivityResultLauncher2 extends StoreLauncher {
    @SuppressWarnings("unchecked")
    public ActivityResultLauncher2(ActivityResultLauncher<?> launcher) {
        super((ActivityResultLauncher<Object>) launcher);
    }
}
