package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsCallback listener;
    public WindowInsetsWrapper lastInsets;

    public InsetsApplier(View view, InsetsCallback listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsetsWrapper compatInsets = WindowInsetsWrapper.of(windowInsets, view);
        int i = Build.VERSION.SDK_INT;
        if (i < 30) {
            InsetsDispatcher.dispatch(windowInsets, this.view);
            if (compatInsets.equals(this.lastInsets)) {
                return this.listener.onApplyInsets(view, compatInsets).toWindowInsets();
            }
        }
        this.lastInsets = compatInsets;
        WindowInsetsWrapper result = this.listener.onApplyInsets(view, compatInsets);
        if (i >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap viewMap = ViewHelper.viewMap;
        ViewInsetsHelper.requestApplyInsets(view);
        return result.toWindowInsets();
    }
}
