package unnamed;

import android.view.View;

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
    /**
     * The expense list reaches its archive notice (layout_archive_notice) through this class too:
     * bound by {@link #bind}, first is the notice's row, second its button, third its text, fourth
     * the card.
     */
    public Object first, second, third, fourth;

    @SuppressWarnings("unchecked")
    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy<>(viewModelClass, (Function0) ViewModelLambda.at(storeProducer, 0), (Function0) ViewModelLambda.at(factoryProducer, 1), (Function0) ViewModelLambda.at(extrasProducer, 2));
    }

    private LazyViewModel(ArchiveNoticeBinding notice) {
        this.lazy = null;
        this.fourth = notice.root;
        this.first = notice.root.getChildAt(0);
        this.second = notice.buttonArchive;
        this.third = notice.textArchive;
    }

    /** The archive notice included at view. */
    public static LazyViewModel bind(View view) {
        return new LazyViewModel(ArchiveNoticeBinding.bind(view));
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
