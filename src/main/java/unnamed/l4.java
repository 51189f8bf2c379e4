package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * AndroidX's ActivityResultLauncher under the short name activities cast their launchers to
 * (MainActivity, the expense editor). r9 and ResultFragment give {@link b41}, a subclass, so the
 * casts to l4, b41, ActivityResultLauncher2 and StoreLauncher all hold.
 */
public class l4 extends ActivityResultLauncher2 {
    public l4(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
