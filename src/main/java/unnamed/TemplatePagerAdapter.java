package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the template pickers: page 0 the built-in templates, page 1 (when there is one) the
 * customized ones. The caller fills pages before setting the adapter.
 */
public final class TemplatePagerAdapter extends FragmentStateAdapter {
    public List pages = new ArrayList();

    public TemplatePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /** The page fragments, as the customize screen reads them. */
    public final List getFragments() {
        return pages;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
