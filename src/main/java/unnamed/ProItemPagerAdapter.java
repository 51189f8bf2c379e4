package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.galvenix.invoiceapp.data.models.others.ProItem;

import java.util.List;

/**
 * Pages of the premium features on the upgrade screen. It has two pages more than items, a copy
 * of the last item before the first and of the first after the last, so the auto-scrolling pager
 * can wrap around (its page change listener jumps from a copy to the real page).
 */
public final class ProItemPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<ProItem> items;

    public ProItemPagerAdapter(Context context, List<ProItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.isEmpty() ? 0 : this.items.size() + 2;
    }

    /** The item a page shows: page 0 the last item, page size + 1 the first. */
    public final ProItem getItem(int position) {
        int size = this.items.size();
        return this.items.get(position == 0 ? size - 1 : position == size + 1 ? 0 : position - 1);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ProItem item = this.getItem(position);
        LinearLayout page = new LinearLayout(this.context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(this.context);
        image.setImageResource(item.getImage());
        image.setAdjustViewBounds(true);
        page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The first page shows the picture alone.
        if (!item.getDisplayAllPro()) {
            TextView text = new TextView(this.context);
            text.setText(item.getText());
            text.setGravity(Gravity.CENTER);
            page.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
