package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** AndroidViewModel under its short name; {@code b} is its application. */
public class t8 extends AndroidViewModel {
    public final Application b;

    public t8(Application application) {
        super(application);
        this.b = application;
    }
}
