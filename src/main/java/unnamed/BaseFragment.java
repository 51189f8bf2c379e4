package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.galvenix.invoiceapp.ui.home.MainActivity;

/**
 * Base of the app's fragments: keeps the host activity while attached (result launchers come from
 * ResultFragment) and, on the main screen, is told when the
 * purchases were read again so it can redraw its premium state.
 */
public abstract class BaseFragment extends ResultFragment {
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
