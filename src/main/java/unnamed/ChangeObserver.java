/*
 * Content observer that reacts to each change notification by mode: mode 0 sets the shared
 * SettingsFlags.changed flag to true, and any other mode increments SettingsCounters.changeCount.
 * selfChange is ignored, and mode is fixed at construction.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {

    public final int mode;

    public ChangeObserver(Handler handler, int mode) {
        super(handler);
        this.mode = mode;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                SettingsFlags.changed.set(true);
                break;
            default:
                SettingsCounters.changeCount.incrementAndGet();
                break;
        }
    }
}
