package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

/**
 * Carousel look of the first-template pager: the neighbouring pages are drawn in by the given
 * margin so that they peek in at the sides, and shrink the further they are from the centre.
 */
public final class IntroPageTransformer implements ViewPager2.PageTransformer {
    public final SelectTemplateIntroActivity activity;
    public final float margin;

    public IntroPageTransformer(SelectTemplateIntroActivity activity, float margin) {
        this.activity = activity;
        this.margin = margin;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = -2f * margin * position;
        // RTL pagers run the other way.
        page.setTranslationX(page.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset);
        float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
