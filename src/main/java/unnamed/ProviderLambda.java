package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** The `by viewModels()` producers of a screen (see {@link ViewModelLambda}). */
public final class ProviderLambda extends ViewModelLambda {
    public ProviderLambda(ViewModelStoreOwner owner, int kind) {
        super(owner, kind);
    }
}
