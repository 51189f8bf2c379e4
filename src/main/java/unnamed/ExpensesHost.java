package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * An activity seen as the owner of its view models: b() its default factory, d() its store, c() its
 * default creation extras (the three producers a ViewModelLazy takes).
 */
public final class ExpensesHost {
    private final ComponentActivity activity;

    public ExpensesHost(ComponentActivity activity) {
        this.activity = activity;
    }

    public ViewModelProvider.Factory b() {
        return this.activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelStore d() {
        return this.activity.getViewModelStore();
    }

    public CreationExtras c() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
