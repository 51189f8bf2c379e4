package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

/**
 * Page listener of the first-template pager; kind 2 (its only caller) shows or hides the pro badge
 * for the template of the new page (registered after the callback that selects that template).
 */
public final class IntroPageListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final SelectTemplateIntroActivity activity;

    public IntroPageListener(int kind, SelectTemplateIntroActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (kind == 2) {
            activity.updateProVisibility();
        }
    }
}
