package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The producers fragment-ktx's viewModels() hands its view model lazy, over the owner lazy: by
 * role, 0 the owner's default factory (else the fragment's), 1 the owner's store, 2 the owner's
 * default creation extras (else the fragment's).
 */
public final class ViewModelProviderFactory implements Function0<Object> {
    public final Fragment fragment;
    public final Lazy owner;
    public final int role;

    public ViewModelProviderFactory(Fragment fragment, Lazy owner, int role) {
        this.fragment = fragment;
        this.owner = owner;
        this.role = role;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        switch (role) {
            case 0:
                return storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory()
                        : fragment.getDefaultViewModelProviderFactory();
            case 1:
                return storeOwner.getViewModelStore();
            default:
                return storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                        : fragment.getDefaultViewModelCreationExtras();
        }
    }
}
