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
        fresh();
    }

    @Test
    public void previewDrawsThePage() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        settle();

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
