package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** The app's base for view models that need the application (AppDataViewModel and others). */
public class AppViewModel extends AndroidViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
