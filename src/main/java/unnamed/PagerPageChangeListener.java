package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * Page changes of the upgrade screen's feature pager (pageCount pages: the items plus a copy at
 * each end): the indicator follows the item shown, and once the pager rests on a copy it jumps,
 * without animation, to the real page, so the pages wrap around.
 */
public final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int pageCount;
    public final UpgradeToPremiumActivity activity;

    public PagerPageChangeListener(int pageCount, UpgradeToPremiumActivity activity) {
        this.pageCount = pageCount;
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int items = pageCount - 2;
        int item = position == 0 ? items - 1 : position == pageCount - 1 ? 0 : position - 1;
        TabLayout indicator = activity.b.tabIndicator;
        TabLayout.Tab tab = indicator.getTabAt(item);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        ViewPager pager = activity.b.viewPager;
        int current = pager.getCurrentItem();
        if (current == 0) {
            pager.setCurrentItem(pageCount - 2, false);
        } else if (current == pageCount - 1) {
            pager.setCurrentItem(1, false);
        }
    }
}
