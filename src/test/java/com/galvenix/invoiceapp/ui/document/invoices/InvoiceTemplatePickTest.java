/*
 * Stores a customized template for the editor's business, opens the template picker from the
 * editor's template card, taps the first row on the picker's customized page and saves. It then
 * passes the picker's result back to the editor. The row is inserted before its JSON is written,
 * because the JSON must carry the row id that the insert returns.
 */
package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDatabase;
import unnamed.TemplatePageFragment;

/**
 * A template picked for the invoice from the editor's template card: the picker lists the saved
 * (customized) templates, and the one tapped and saved becomes the invoice business's template.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTemplatePickTest {

    @Before
    public void afterOnboarding() {
        fresh("my_templates");
    }

    @Test
    public void pickASavedTemplate() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        settle();

        // A template the user customized earlier.
        Template saved = new Template();
        saved.setTemplateId(2);
        saved.setTitleTextColor("#1565C0");
        ContentValues row = new ContentValues();
        row.put("template_id", 2);
        row.put("template_business_id", editor.invoice.getBusinessInfo().getBusinessId());
        row.put("created_at", 1L);
        row.put("updated_at", 1L);
        // The insert returns the new row's id, which becomes the template's customized id before
        // it is serialized. If the insert returns 1, the JSON holds customized id 1 and the update
        // below targets "id = ?" with "1", so the column and the JSON agree.
        long id = AppDatabase.getInstance(app()).getWritableDatabase().insert("my_templates", null, row);
        saved.setCustomizedId(id);
        ContentValues json = new ContentValues();
        json.put("template", new Gson().toJson(saved));
        AppDatabase.getInstance(app()).getWritableDatabase().update("my_templates", json, "id = ?", new String[]{String.valueOf(id)});

        editor.binding.cardInvoiceTemplate.performClick();
        settle();
        Intent toPicker = shadowOf(editor).getNextStartedActivity();
        assertEquals(SelectTemplateActivity.class.getName(), toPicker.getComponent().getClassName());
        SelectTemplateActivity picker = Robolectric.buildActivity(SelectTemplateActivity.class, toPicker).setup().get();
        settle();

        // Among the picker's fragments, only a TemplatePageFragment whose arguments set
        // is_custom_list to true is the customized list. If several match, the last one wins. If
        // none match, customized stays null and the assertion below fails.
        TemplatePageFragment customized = null;
        for (Fragment page : picker.getSupportFragmentManager().getFragments()) {
            if (page instanceof TemplatePageFragment && page.requireArguments().getBoolean("is_custom_list")) {
                customized = (TemplatePageFragment) page;
            }
        }
        assertNotNull(customized);
        ((RecyclerView) customized.requireView()).getChildAt(0).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_save);
        settle();

        // The editor gets the picker's result only when it is handed over explicitly, matched to
        // the intent that started the picker.
        shadowOf(editor).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        Template chosen = editor.invoice.getBusinessInfo().getTemplate();
        // Checking both the row id and the title colour shows that the template came from the
        // stored JSON, not from a plain template with id 2.
        assertEquals(id, chosen.getCustomizedId());
        assertEquals("#1565C0", chosen.getTitleTextColor());
    }
}
