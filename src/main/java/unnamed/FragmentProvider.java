package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The owner producer of a fragment's own view models (fragment-ktx's viewModels() default): the fragment itself. */
public final class FragmentProvider implements Function0<Object> {
    public final Fragment fragment;
    public final int index;

    public FragmentProvider(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
