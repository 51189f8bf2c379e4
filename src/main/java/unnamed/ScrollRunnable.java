package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import com.galvenix.invoiceapp.ui.custom.AutoScrollViewPager;

/**
 * Kind 0 (its only caller): one step of the auto-scrolling pager, to the next page, then the next
 * step is posted after the pager's delay.
 */
public final class ScrollRunnable implements Runnable {
    public final AutoScrollViewPager pager;
    public final int kind;

    public ScrollRunnable(AutoScrollViewPager pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AutoScrollViewPager pager = this.pager;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
        }
        pager.handler.removeCallbacks(this);
        pager.handler.postDelayed(this, pager.autoScrollDelay);
    }
}
