/*
 * Drives the template picker as a free user. It selects a premium template and presses the save
 * menu item, and the screen must stay open. It then selects a free template with id 3 and saves
 * again, and the screen must finish with RESULT_OK and return that template under the "template"
 * extra.
 */
package com.galvenix.invoiceapp.ui.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Pick a template: a free one goes back to the caller, a premium one stays for a free user. */
@RunWith(RobolectricTestRunner.class)
public class SelectTemplateTest {

    @Test
    public void saveReturnsAFreeTemplateAndKeepsAPremiumOne() {
        // A free user (the settings store outlives a test).
        unnamed.PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
        // The picker is started with an empty Business in the "business" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTemplateActivity.class)
                .putExtra("business", new Business());
        ActivityController<SelectTemplateActivity> controller =
                Robolectric.buildActivity(SelectTemplateActivity.class, intent).setup();
        SelectTemplateActivity activity = controller.get();

        Template premium = new Template();
        premium.setPremium(true);
        // Selection alone changes nothing; the premium check happens on the save menu item.
        activity.onTemplateSelected(premium);
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertFalse(activity.isFinishing());

        Template free = new Template();
        // Id 3 lets the returned template be matched to this selection.
        free.setTemplateId(3);
        activity.onTemplateSelected(free);
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The template is read back through the parcelled result intent, so only its id is
        // compared, not object identity.
        Template back = shadowOf(activity).getResultIntent().getParcelableExtra("template");
        assertEquals(3, back.getTemplateId());
    }
}
