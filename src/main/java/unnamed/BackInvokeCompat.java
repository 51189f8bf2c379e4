package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackInvokeCompat {

    public static OnBackInvokedCallback registerBackCallback(Object object, AppDelegateBase appDelegate) {
        Objects.requireNonNull(appDelegate);
        BackCallbackAdapter callback = new BackCallbackAdapter(0, appDelegate);
        BackApi.register((OnBackInvokedDispatcher) object, callback);
        return callback;
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static void unregisterBackCallback(Object activity, Object callback) {
        OnBackInvokedCallback backCallback = BackApi.toCallback(callback);
        ((OnBackInvokedDispatcher) activity).unregisterOnBackInvokedCallback(backCallback);
    }
}
