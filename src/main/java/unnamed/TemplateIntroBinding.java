package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of activity_select_template_intro, under the slot names its screen reads: first the
 * toolbar, second the pro badge, third the progress, fifth the template pager.
 */
public final class TemplateIntroBinding {
    public final LinearLayout root;
    public final RelativeLayout btnSelectTemplate;
    public final TypedDelegate first;
    public final ImageView second;
    public final CircularProgressIndicator third;
    public final ViewPager2 fifth;

    public TemplateIntroBinding(LinearLayout root, RelativeLayout btnSelectTemplate, TypedDelegate toolbar, ImageView ivPro, CircularProgressIndicator progress, ViewPager2 viewPager) {
        this.root = root;
        this.btnSelectTemplate = btnSelectTemplate;
        this.first = toolbar;
        this.second = ivPro;
        this.third = progress;
        this.fifth = viewPager;
    }
}
