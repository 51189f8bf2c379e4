package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab listener of the template pagers (kind 2: the preview screen, 3: the template picker).
 * The pager follows the tabs through their TabLayoutMediator, so a tab change asks nothing more.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int kind;

    public TabSelectionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
