package unnamed;

import androidx.fragment.app.Fragment;

/** {@link FragmentOwnerProducer} under the name ItemsFragment uses. */
public final class FragmentVMProvider extends FragmentOwnerProducer {
    public FragmentVMProvider(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
