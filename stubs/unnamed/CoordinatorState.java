/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.core.view.WindowInsetsCompat;

abstract class CoordinatorState extends FrameLayout {
    WindowInsetsCompat mLastInsets;
    boolean mDrawStatusBarBackground;

    CoordinatorState(Context context) {
        super(context);
    }
}
