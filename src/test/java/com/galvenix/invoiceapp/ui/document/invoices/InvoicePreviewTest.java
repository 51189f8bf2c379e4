package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;
import com.galvenix.invoiceapp.data.models.document.Invoice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's preview: the invoice's page is drawn, and saving hands the template back. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePreviewTest {

    @Before
    public void afterOnboarding() {
        fresh("my_templates");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void previewDrawsThePage() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        settle();
        // A customized template of the business fills the strip, on a phone-sized screen.
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("template_business_id", editor.invoice.getBusinessInfo().getBusinessId());
        row.put("template", "{\"template_id\":2}");
        unnamed.AppDatabase.getInstance(app()).getWritableDatabase().insert("my_templates", null, row);

        editor.binding.btnPreviewInvoice.performClick();
        settle();
        Intent toPreview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), toPreview.getComponent().getClassName());
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, toPreview).setup().get();
        settle();
        assertEquals(1, ((ViewGroup) preview.binding.llTemplatePage).getChildCount());
        // The zoom icon (mirrored for Arabic) shows that a tap opens the page in full, as on the detail screens.
        android.widget.ImageView zoom = (android.widget.ImageView) preview.binding.ivZoomPreview;
        assertTrue(zoom.isShown() && zoom.getDrawable() != null && zoom.getHeight() > 0);
        // The page takes the room left above the template tabs and strip, which end on the screen.
        android.view.View strip = (android.view.View) preview.binding.viewPagerTemplates;
        int[] at = new int[2];
        strip.getLocationInWindow(at);
        android.view.View tabs = (android.view.View) preview.binding.tabLayoutTemplates;
        assertTrue(at[1] + " " + strip.getHeight() + " " + tabs.getHeight(), tabs.getHeight() > 0 && strip.getHeight() > 0
                && at[1] + strip.getHeight() <= preview.getWindow().getDecorView().getHeight());
        // Tapping the page shows the invoice's pages in full.
        ((ViewGroup) preview.binding.llTemplatePage).performClick();
        settle();
        Intent toPages = shadowOf(preview).getNextStartedActivity();
        assertEquals(PreviewAllPagesActivity.class.getName(), toPages.getComponent().getClassName());
        assertEquals(editor.invoice.getInvoiceDetail().getNumber(), ((Invoice) toPages.getParcelableExtra("invoice")).getInvoiceDetail().getNumber());

        shadowOf(preview).clickMenuItem(R.id.menu_save);
        assertTrue(preview.isFinishing());
        Intent back = shadowOf(preview).getResultIntent();
        shadowOf(editor).receiveResult(toPreview, Activity.RESULT_OK, back);
        settle();
        Template chosen = back.getParcelableExtra("template");
        assertEquals(chosen, editor.invoice.getBusinessInfo().getTemplate());
    }
}
