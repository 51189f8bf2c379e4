/*
 * One listener class serves two roles chosen by type. Type 0 tracks the pager's current item and
 * reacts when scrolling settles; any other type moves focus inside the pager when the page
 * changes.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerScrollListener extends PageChangeCallback {
   public final int type;
   public final ViewPager2 pager;

   public PagerScrollListener(ViewPager2 pager, int type) {
      super();
      this.type = type;
      this.pager = pager;
   }

   @Override
   public void onPageScrollStateChanged(int state) {
      switch (this.type) {
         case 0:
            // State 0 is the idle scroll state; only then is the pager's e method called.
            if (state == 0) {
               this.pager.e();
            }
            return;
         default:
            return;
      }
   }

   @Override
   public final void updateCurrent(int position) {
      int type = this.type;
      ViewPager2 pager = this.pager;
      switch (type) {
         case 0:
            // q is updated and G.b is called only when the position actually changes, so repeated
            // callbacks for the same page do nothing.
            if (pager.q != position) {
               pager.q = position;
               pager.G.b();
            }
            return;
         default:
            // Focus is cleared first; if it remains inside the pager, w is asked to take focus
            // with direction 2.
            pager.clearFocus();
            if (pager.hasFocus()) {
               pager.w.requestFocus(2);
            }
            return;
      }
   }
}
