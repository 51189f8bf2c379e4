package unnamed;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;

/**
 * The settings screen's navigation: the screens opened from settings go out as intents on
 * {@link #events}; the settings screen adds the business (or its id) and starts them.
 */
public final class BusinessViewModel2 extends AndroidViewModel {
    public final Application application;
    public final LiveEvent events = new LiveEvent();

    public BusinessViewModel2(Application application) {
        super(application);
        this.application = application;
    }

    public final void openScreen(Class screen) {
        this.events.setValue(new Intent(this.application, screen));
    }
}
