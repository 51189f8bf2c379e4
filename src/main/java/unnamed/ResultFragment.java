package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

/**
 * A Fragment with the result launcher registration in the form the code calls it (callback first,
 * contract second, under three names), as {@link r9} has for activities; each hands on to
 * registerForActivityResult and gives an {@link ActivityResultLauncher2}. The app's fragment bases
 * (TemplateSelector, BaseFragment, Hilt_BaseFragment) extend it.
 */
public abstract class ResultFragment extends Fragment {
    public ResultFragment() {
    }

    @SuppressWarnings("unchecked")
    public final StoreLauncher registerForActivityResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new b41(registerForActivityResult(contract, callback));
    }

    public final StoreLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }

    public final StoreLauncher registerLauncher(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(callback, contract);
    }
}
