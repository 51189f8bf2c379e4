package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The view model of a screen, made on first use: AndroidX's ViewModelLazy (what `by viewModels()`
 * makes) for a view model class, its store, factory and creation extras producers.
 */
public class LazyViewModel implements Lazy<ViewModel> {
    private final ViewModelLazy<ViewModel> lazy;

    @SuppressWarnings("unchecked")
    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<>(viewModelClass, (Function0) ViewModelLambda.at(storeProducer, 0), (Function0) ViewModelLambda.at(factoryProducer, 1), (Function0) ViewModelLambda.at(extrasProducer, 2));
    }

    @Override
    public ViewModel getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
