/*
 * The lazy owner is read only inside invoke, so it is resolved when the ViewModel is first
 * requested, not when this provider is built.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * fragment-ktx's viewModels() factory producer: the lazy owner's default factory, else the
 * fragment's.
 */
public class DefaultFactoryProvider implements Function0<Object> {
    private final Fragment fragment;
    private final Lazy owner;

    public DefaultFactoryProvider(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object storeOwner = this.owner.getValue();
        // An owner that has no default factory falls back to the fragment's own factory.
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory()
                : this.fragment.getDefaultViewModelProviderFactory();
    }
}
