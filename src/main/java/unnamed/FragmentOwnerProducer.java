package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * fragment-ktx's viewModels() default owner producer ({ this }): the fragment itself. The kind is
 * only the number of the call site.
 */
public class FragmentOwnerProducer implements Function0<Object> {
    private final Fragment fragment;
    private final int kind;

    public FragmentOwnerProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
