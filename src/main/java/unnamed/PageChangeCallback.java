package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

/** The template on the page the first-template pager settles on becomes the selected template. */
public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final SelectTemplateIntroActivity activity;

    public PageChangeCallback(SelectTemplateIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        TemplateIntroAdapter adapter = activity.introAdapter;
        if (adapter != null && !adapter.templates.isEmpty()) {
            activity.onTemplateSelected(adapter.getItem(position));
        }
    }
}
