package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** The `by viewModels()` producers of the manage backups screen (see {@link ViewModelLambda}). */
public final class ManageBackupsProvider extends ViewModelLambda {
    public ManageBackupsProvider(ViewModelStoreOwner owner, int kind) {
        super(owner, kind);
    }
}
