package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * The producer lambdas of `by viewModels()`: the owner's view model store, its default factory or
 * its default creation extras. The screens number them differently, so {@link k3} and
 * {@link LazyViewModel} ask by the place they were passed in (store, factory, extras); asked plainly,
 * kind modulo three picks (0 factory, 1 store, 2 extras).
 */
public class ViewModelLambda implements Function0<Object> {
    public final ViewModelStoreOwner owner;
    public final int kind;

    public ViewModelLambda(ViewModelStoreOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final ViewModelStore store() {
        return owner.getViewModelStore();
    }

    public final ViewModelProvider.Factory factory() {
        return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
    }

    public final CreationExtras extras() {
        return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
    }

    @Override
    public Object invoke() {
        switch (kind % 3) {
            case 0:
                return factory();
            case 1:
                return store();
            default:
                return extras();
        }
    }

    /** The producer as the given place needs it: a ViewModelLambda answers for that place. */
    static Function0<?> at(Function0<?> producer, int place) {
        if (!(producer instanceof ViewModelLambda)) {
            return producer;
        }
        ViewModelLambda lambda = (ViewModelLambda) producer;
        return place == 0 ? (Function0<ViewModelStore>) lambda::store
                : place == 1 ? (Function0<ViewModelProvider.Factory>) lambda::factory
                : (Function0<CreationExtras>) lambda::extras;
    }
}
