package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * The business editor's third view model. The editor only creates it (its logo pick and crop go
 * through the activity result launchers), so it holds nothing yet.
 */
public final class TertiaryViewModel extends AndroidViewModel {
    public TertiaryViewModel(Application application) {
        super(application);
    }
}
