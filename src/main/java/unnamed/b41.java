package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** AndroidX's ActivityResultLauncher under the short name fragments cast their launchers to; see {@link l4}. */
public class b41 extends l4 {
    public b41(ActivityResultLauncher<?> launcher) {
        super(launcher);
    }
}
