package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers a screen hands to its view model lazies: by index modulo 3, 0 the default
 * factory, 1 the view model store, 2 the default creation extras (the screens pass index 0 as the
 * factory, 1 as the store, 2 as the extras; 3 to 5 the same for a second view model).
 */
public class ActivityViewModelParts implements Function0<Object> {
    public final ComponentActivity activity;
    public final int index;

    public ActivityViewModelParts(ComponentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
