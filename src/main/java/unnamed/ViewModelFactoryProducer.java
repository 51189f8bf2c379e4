package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;

/** {@link DefaultFactoryProvider} under the name ClientsListFragment uses. */
public final class ViewModelFactoryProducer extends DefaultFactoryProvider {
    public ViewModelFactoryProducer(Fragment fragment, Lazy owner, int kind) {
        super(fragment, owner, kind);
    }
}
