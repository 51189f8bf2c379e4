/*
 * Holds the views of the main screen's layout, each passed in by the caller, and exposes three of
 * them under a second name; the paired fields are the same objects.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of activity_main. The setup code reads some views under a second name: addButton is
 * btnNew, overlay is flFloatingHint, container is splashLayout.
 */
public class MainBinding {
    public final FrameLayout root;
    public final FloatingActionButton btnNew;
    public final FloatingActionButton addButton;
    public final FrameLayout flFloatingHint;
    public final FrameLayout overlay;
    public final ToolbarBinding toolbarLayout;
    public final BottomNavBinding bottomNav;
    public final ConstraintLayout navViewRoot;
    public final FrameLayout splashLayout;
    public final FrameLayout container;
    public final TextView tvFloatHint;

    /**
     * Nothing is looked up here: the caller must find each view, and a null argument is stored as
     * is.
     */
    public MainBinding(FrameLayout root, FloatingActionButton btnNew, FrameLayout flFloatingHint,
            ToolbarBinding toolbarLayout, BottomNavBinding bottomNav, ConstraintLayout navViewRoot,
            FrameLayout splashLayout, TextView tvFloatHint) {
        this.root = root;
        this.btnNew = btnNew;
        // addButton, overlay and container take the same arguments as btnNew, flFloatingHint and
        // splashLayout, so both names reach one view.
        this.addButton = btnNew;
        this.flFloatingHint = flFloatingHint;
        this.overlay = flFloatingHint;
        this.toolbarLayout = toolbarLayout;
        this.bottomNav = bottomNav;
        this.navViewRoot = navViewRoot;
        this.splashLayout = splashLayout;
        this.container = splashLayout;
        this.tvFloatHint = tvFloatHint;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
