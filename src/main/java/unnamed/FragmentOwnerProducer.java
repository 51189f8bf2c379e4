package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * fragment-ktx's viewModels() owner producer: kind 0 gives the fragment itself, any other kind its
 * activity (as activityViewModels() does).
 */
public final class FragmentOwnerProducer implements Function0<Object> {
    private final Fragment fragment;
    private final int kind;

    public FragmentOwnerProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.kind == 0 ? this.fragment : this.fragment.requireActivity();
    }
}
