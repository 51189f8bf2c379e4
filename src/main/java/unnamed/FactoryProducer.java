package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.Lazy;

/** {@link DefaultFactoryProvider} under the name ItemsFragment uses. */
public final class FactoryProducer extends DefaultFactoryProvider {
    public FactoryProducer(Fragment fragment, Lazy owner, int kind) {
        super(fragment, owner, kind);
    }
}
