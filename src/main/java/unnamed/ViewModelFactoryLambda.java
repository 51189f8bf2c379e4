package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Another name of {@link ViewModelLambda}, the producer lambdas of `by viewModels()`. */
public final class ViewModelFactoryLambda extends ViewModelLambda {
    public ViewModelFactoryLambda(ViewModelStoreOwner owner, int kind) {
        super(owner, kind);
    }
}
