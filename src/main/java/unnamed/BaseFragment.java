package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galvenix.invoiceapp.ui.home.MainActivity;

/**
 * Base of the app's fragments: keeps the host activity while attached, registers result launchers
 * with the callback first (as the screens call it), and, on the main screen, is told when the
 * purchases were read again so it can redraw its premium state.
 */
public abstract class BaseFragment extends Fragment {
    public AppCompatActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.hostActivity = (AppCompatActivity) context;
        }
        if (context instanceof MainActivity) {
            ((MainActivity) context).lifecycleCallbacks.add(this);
        }
    }

    @Override
    public void onDetach() {
        if (this.hostActivity instanceof MainActivity) {
            ((MainActivity) this.hostActivity).lifecycleCallbacks.remove(this);
        }
        this.hostActivity = null;
        super.onDetach();
    }

    @SuppressWarnings("unchecked")
    public final StoreLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return new StoreLauncher(this.registerForActivityResult(contract, callback));
    }

    /** The purchases were read again (MainActivity's billing refresh). */
    public final void update() {
        if (this.isAdded()) {
            this.onBillingRefreshed();
        }
    }

    public void onBillingRefreshed() {
    }

    public void onProStatusChanged() {
    }
}
