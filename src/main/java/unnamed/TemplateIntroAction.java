/*
 * Carries out one of four activity actions on the template intro screen, chosen by kind. The
 * actions are finishing onboarding from a menu item, launching an intent through the activity's
 * result launcher, starting an intent flagged as coming from onboarding and closing this screen,
 * or wiring a list of items into the intro ViewPager2. Every branch casts the input to the type it
 * expects and returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateIntroActivity;

import java.util.ArrayList;
import java.util.List;

// Shared callback for SelectTemplateIntroActivity; the action is chosen by kind.
public final class TemplateIntroAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SelectTemplateIntroActivity activity;

    public TemplateIntroAction(SelectTemplateIntroActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        kotlin.Unit unit = UnitValue.INSTANCE;
        SelectTemplateIntroActivity activity = this.activity;
        // Each kind expects a different input type; a mismatch throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                {
                    MenuItem item = (MenuItem) input;
                    int defaultIndex = SelectTemplateIntroActivity.defaultIndex;
                    // A null item throws NullPointerException here, before onboarding is finished.
                    item.getClass();
                    activity.finishOnboarding();
                    return unit;
                }
            case 1:
                {
                    Intent intent = (Intent) input;
                    ActivityResultLauncher2 resultLauncher = activity.resultLauncher;
                    intent.getClass();
                    resultLauncher.launch(intent);
                    return unit;
                }
            case 2:
                {
                    Intent intent = (Intent) input;
                    int defaultIndex = SelectTemplateIntroActivity.defaultIndex;
                    // The extra must be on the intent before startActivity to be delivered; finish
                    // then closes this screen after the launch.
                    intent.putExtra("from_onboard_screen", true);
                    activity.startActivity(intent);
                    activity.finish();
                    return unit;
                }
            default:
                {
                    List list = (List) input;
                    int defaultIndex = SelectTemplateIntroActivity.defaultIndex;
                    list.getClass();
                    // The new adapter is also stored in activity.introAdapter, so the activity
                    // holds the same instance the pager shows.
                    TemplateIntroAdapter adapter = activity.introAdapter = new TemplateIntroAdapter(activity, list);
                    TemplateIntroBinding binding = activity.binding;
                    // binding must be set before this branch runs; otherwise throwUninitialized is
                    // called with its name, and throw null ends the branch regardless. The same
                    // check repeats before each later pager access.
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ViewPager2) binding.fifth).setAdapter(adapter);
                    TemplateIntroBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ViewPager2) binding1.fifth).setOffscreenPageLimit(5);
                    // The margin resource is read in pixels and passed to the transformer
                    // installed below.
                    float dimension = activity.getResources().getDimension(R.dimen.page_transform_margin);
                    IntroPageTransformer transformer = new IntroPageTransformer(activity, dimension);
                    TemplateIntroBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ViewPager2 viewPager = (ViewPager2) binding2.fifth;
                    PageChangeCallback callback = new PageChangeCallback(activity);
                    viewPager.registerOnPageChangeCallback(callback);
                    TemplateIntroBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((ViewPager2) binding4.fifth).setPageTransformer(transformer);
                    TemplateIntroBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ViewPager2 viewPager1 = (ViewPager2) binding5.fifth;
                    IntroPageListener listener = new IntroPageListener(2, activity);
                    viewPager1.registerOnPageChangeCallback(listener);
                    // Skipping an empty list avoids a modulo by zero, which would throw
                    // ArithmeticException.
                    if (!list.isEmpty()) {
                        // Start near the middle of a large virtual range, aligned to the first item.
                        int offset = 1073741823 % list.size();
                        TemplateIntroBinding binding6 = activity.binding;
                        if (binding6 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((ViewPager2) binding6.fifth).setCurrentItem(1073741823 - offset, false);
                    }
                    return unit;
                }
        }
    }
}
