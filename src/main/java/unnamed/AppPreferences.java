package unnamed;

import android.content.Context;

/**
 * The app's settings as the backup worker and the signature and vendor code reach them: the
 * preferences of {@link PreferenceStore2}.
 */
public class AppPreferences {
    public final PreferenceStore2 store;
    public final PreferenceStorage preferences;

    public AppPreferences(PreferenceStore2 store) {
        this.store = store;
        this.preferences = store.preferences;
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(PreferenceStore2.getInstance(context));
    }
}
