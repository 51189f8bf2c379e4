package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

/**
 * MainActivity's model: the screens the main screen opens are sent as intents on
 * navigationEvent, which MainActivity launches for a result (so the lists refresh after an
 * edit).
 */
public final class MainViewModel extends AndroidViewModel {
    public final Application application;
    public final SingleLiveEvent navigationEvent = new SingleLiveEvent();

    public MainViewModel(Application application) {
        super(application);
        this.application = application;
    }

    public final void openScreen(Class screen) {
        this.navigationEvent.setValue(new Intent(this.application, screen));
    }
}
