package unnamed;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keeps the splash screen up while the shared flag is true (MainActivity clears it when the
 * templates are ready).
 */
public final class KeepSplashCondition implements SplashScreen.KeepOnScreenCondition {
    public final int kind;
    public final BooleanHolder flag;

    public KeepSplashCondition(int kind, BooleanHolder flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return this.flag.value;
    }
}
