/*
 * Wraps one AndroidX ActivityResultLauncher and passes launch (with its options), unregister and
 * getContract to it unchanged, so the wrapper's contract and registration are the wrapped
 * launcher's own.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** An AndroidX ActivityResultLauncher as the code names it; it hands each call to the registered launcher. */
public class ResultLauncher extends ActivityResultLauncher<Object> {
    /**
     * Set once in the constructor; each overridden method calls only this launcher.
     */
    private final ActivityResultLauncher<Object> launcher;

    public ResultLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        this.launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        this.launcher.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return this.launcher.getContract();
    }
}
