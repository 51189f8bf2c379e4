package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** Another name of {@link ResultLauncher}; r9's register methods give this one, so either cast holds. */
public class StoreLauncher extends ResultLauncher {
    public StoreLauncher(ActivityResultLauncher<Object> launcher) {
        super(launcher);
    }
}
