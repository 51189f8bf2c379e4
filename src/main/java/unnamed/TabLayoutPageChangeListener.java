/*
 * Forwards paging events to a TabLayout held through a WeakReference, so the listener keeps no
 * strong hold on the layout and each callback does nothing once the reference is cleared. Method a
 * records the newest scroll state and keeps the one before it; c and b use that pair to pick the
 * boolean flags they pass to the layout.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener implements yc3 {
    public int previousScrollState;
    public int scrollState;
    public final WeakReference<TabLayout> tabLayoutRef;

    public TabLayoutPageChangeListener(TabLayout layout) {
        this.tabLayoutRef = new WeakReference<>(layout);
    }

    @Override
    public final void c(int i, float f) {
        TabLayout layout = this.tabLayoutRef.get();
        if (layout != null) {
            boolean z = false;
            int i2 = this.scrollState;
            // With state 2 after 0 both flags are false, with state 2 after 1 both are true, and
            // any current state other than 2 makes both true.
            boolean updateIndicator = !(i2 == 2 && this.previousScrollState != 1);
            if (i2 != 2 || this.previousScrollState != 0) {
                z = true;
            }
            layout.m(i, f, updateIndicator, z, false);
        }
    }

    @Override
    public final void a(int i) {
        this.previousScrollState = this.scrollState;
        this.scrollState = i;
        TabLayout layout = this.tabLayoutRef.get();
        if (layout != null) {
            layout.k0 = this.scrollState;
        }
    }

    @Override
    public final void b(int i) {
        TabLayout layout = this.tabLayoutRef.get();
        if (layout != null && layout.getSelectedTabPosition() != i && i < layout.getTabCount()) {
            int i2 = this.scrollState;
            // Selection is skipped when the tab is already selected or i is past the tab count;
            // the flag is true for state 0, or for state 2 after 0.
            layout.k(layout.g(i), i2 == 0 || (i2 == 2 && this.previousScrollState == 0));
        }
    }
}
