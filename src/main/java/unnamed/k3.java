package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * AndroidX's ViewModelLazy under its short name: the view model of the given class, made on first
 * use from the store, factory and creation extras the three producers give.
 */
public final class k3 implements Lazy<Object> {
    private final ViewModelLazy<ViewModel> lazy;

    @SuppressWarnings("unchecked")
    public k3(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<ViewModel>(viewModelClass,
                (Function0<ViewModelStore>) ViewModelLambda.at(storeProducer, 0),
                (Function0<ViewModelProvider.Factory>) ViewModelLambda.at(factoryProducer, 1),
                (Function0<CreationExtras>) ViewModelLambda.at(extrasProducer, 2));
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
