/*
 * Holds the business logo screen's views in final fields set once by the constructor; the logo
 * callback hides progressBar and fills recyclerView through it.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of activity_business_logo: toolbar, progress and the list of logos. */
public final class BusinessLogoBinding {
    public final LinearLayout root;
    /**
     * This is the toolbar's own binding, the TypedDelegate that the Kotlin screens call
     * BindingHolder.
     */
    public final TypedDelegate toolbarBinding;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;

    public BusinessLogoBinding(LinearLayout root, TypedDelegate toolbarBinding, CircularProgressIndicator progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
