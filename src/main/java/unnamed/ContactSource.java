package unnamed;

import android.app.Application;
import android.content.ContentResolver;

import androidx.lifecycle.AndroidViewModel;

/**
 * The main screen's contacts model: the phone's contacts are read through its content resolver
 * (ContactQueryLambda) when the clients are imported from contacts; screens it opens go out on
 * navigationEvent.
 */
public final class ContactSource extends AndroidViewModel {
    public final SingleLiveEvent navigationEvent = new SingleLiveEvent();

    public ContactSource(Application application) {
        super(application);
    }

    public final ContentResolver getContentResolver() {
        return this.getApplication().getContentResolver();
    }
}
