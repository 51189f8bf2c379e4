package unnamed;

import android.app.Application;

/** The view models that hold the application (AndroidViewModel, as {@link t8}). */
public class AppViewModel extends t8 {
    public AppViewModel(Application application) {
        super(application);
    }
}
