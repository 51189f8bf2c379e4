package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Window changes the main screen makes once its splash is gone (MainSetupTask). */
public final class WindowUiUtils {
    private WindowUiUtils() {
    }

    /** Leaves the splash's full-screen mode: the status bar is shown again. */
    public static void hideAppBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Dark bar icons over the light screen, and the insets handed out again to the new content. */
    public static void setupEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
        ViewCompat.requestApplyInsets(decorView);
    }
}
