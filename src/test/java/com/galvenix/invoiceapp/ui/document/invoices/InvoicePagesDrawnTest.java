package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewAllPagesActivity;
import com.galvenix.invoiceapp.ui.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

/**
 * Document pages drawn with the host's real graphics (text measure, pixels). The build runs this
 * class in a JVM of its own (pom.xml): beside the other tests' legacy-graphics sandbox the host's
 * native runtime crashed the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoicePagesDrawnTest {

    @Before
    public void afterOnboarding() {
        fresh();
    }

    /**
     * A long invoice's pages, as its all-pages preview shows them (on a phone's text measure): every
     * page carries the invoice's header and column fields, as the first commit's page orders put them.
     * A long number and PO number wrap beside their labels, not over them or the row below.
     */
    @Test
    public void aLongInvoicesPagesEachCarryItsHeader() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.invoice.getInvoiceDetail().setNumber("INV-2024-0000000000000000000000000000000012345678");
        editor.invoice.getInvoiceDetail().setPoNumber("PO-99999999999999999999999999999999999999999");
        for (int i = 1; i <= 60; i++) {
            editor.invoice.getItems().add(item("Pen " + i, "10"));
        }
        editor.recalculateSubTotal();
        editor.binding.btnPreviewInvoice.performClick();
        settle();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        settle();
        ((ViewGroup) preview.binding.llTemplatePage).performClick();
        settle();
        PreviewAllPagesActivity pages = Robolectric.buildActivity(PreviewAllPagesActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        waitUntil(() -> pages.binding.pagesContainer.getChildCount() > 1);
        for (int i = 0; i < pages.binding.pagesContainer.getChildCount(); i++) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            pages.binding.pagesContainer.getChildAt(i).findViewsWithText(found, editor.invoice.getInvoiceDetail().getNumber(), android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals("page " + (i + 1), 1, found.size());
        }
        View page = pages.binding.pagesContainer.getChildAt(0);
        assertTrue(page.findViewById(R.id.tvTplInvoiceNo).getLeft() >= page.findViewById(R.id.tvInvoiceNoText).getRight());
        assertTrue(page.findViewById(R.id.tvIssueDateText).getTop() >= page.findViewById(R.id.tvTplInvoiceNo).getBottom());
        assertTrue(page.findViewById(R.id.tvTplPoNumber).getLeft() >= page.findViewById(R.id.tvTplPoNumberText).getRight());
    }

    /**
     * A long invoice shared from its detail as a combined image, on a 1080-pixel phone: every image
     * opens, each of at most ImageShareMode.MAX_COMBINED_PAGES pages stacked (eleven pages, 16,797
     * pixels, are past what a WebP holds), all the pages handed on in order.
     */
    @Test
    public void aLongInvoiceSharedAsCombinedImagesOpens() throws Exception {
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h780dp-xxhdpi");
        new unnamed.SettingsViewModel(app()).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        for (int i = 1; i <= 250; i++) {
            editor.invoice.getItems().add(item("Pen " + i, "10"));
        }
        editor.recalculateSubTotal();
        editor.saveInvoice();
        settle();
        Invoice saved = shadowOf(editor).getResultIntent().getParcelableExtra("invoice");
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class,
                new android.content.Intent(app(), InvoiceDetailActivity.class).putExtra("invoice", saved)).setup().get();
        waitUntil(() -> detail.binding.tvInvoiceStatus.hasOnClickListeners());
        int width = app().getResources().getDisplayMetrics().widthPixels;
        java.util.List<?> pages = unnamed.InvoicePrinter.buildDocumentPages(detail.pdfExporter, detail, detail.invoice,
                detail.getInvoiceViewModel(), detail.template, width, 0, 96);
        assertTrue(pages.size() > 10);
        detail.binding.btnShare.performClick();
        settle();
        android.widget.ListView how = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        how.performItemClick(how.getAdapter().getView(0, null, how), 0, 0);
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        android.content.Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        java.util.List<android.net.Uri> images = send.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM);
        int stacked = 0;
        for (int i = 0; i < images.size(); i++) {
            Bitmap image = android.graphics.BitmapFactory.decodeStream(app().getContentResolver().openInputStream(images.get(i)));
            assertTrue("image " + (i + 1) + " opens", image != null);
            assertEquals(width, image.getWidth());
            int onIt = Math.min(5, pages.size() - stacked);
            assertEquals(onIt * ((View) pages.get(0)).getLayoutParams().height, image.getHeight());
            stacked += onIt;
        }
        assertEquals(pages.size(), stacked);
        assertEquals((pages.size() + 4) / 5, images.size());
        unnamed.AppDatabase.getInstance(app()).getWritableDatabase().delete("invoices", "invoice_id = ?", new String[] {String.valueOf(saved.getInvoiceId())});
    }

    /**
     * Sales by clients, printed for a business of a long name (on a phone's text measure): the name,
     * beside the report's title, wraps above the report's currency and period, not over them.
     */
    @Test
    public void aLongBusinessNameStandsAboveTheReportsPeriod() throws Exception {
        main();
        android.database.sqlite.SQLiteDatabase db = unnamed.AppDatabase.getInstance(app()).getWritableDatabase();
        String before;
        try (android.database.Cursor row = db.rawQuery("SELECT business_name FROM businesses", null)) {
            before = row.moveToFirst() ? row.getString(0) : "";
        }
        android.content.ContentValues name = new android.content.ContentValues();
        name.put("business_name", "Acme Industrial Supplies and Logistics International Limited");
        db.update("businesses", name, null, null);
        unnamed.PreferenceStore2.getInstance(app()).prefs.edit().putBoolean("subscription", true)
                .putBoolean("report_demo_dialog_displayed", true).commit();
        com.galvenix.invoiceapp.ui.report.SalesReportActivity hub = com.galvenix.invoiceapp.ui.report.ReportsJobTest.fromMore(
                m -> m.binding.cardSalesReport, com.galvenix.invoiceapp.ui.report.SalesReportActivity.class);
        com.galvenix.invoiceapp.ui.report.SalesByClientsActivity clients = com.galvenix.invoiceapp.ui.report.ReportsJobTest.follow(
                hub, hub.binding.btnSalesByClients, com.galvenix.invoiceapp.ui.report.SalesByClientsActivity.class);
        waitUntil(() -> clients.reportPrint.getReportHeader().getBusinessName().startsWith("Acme"));
        int width = app().getResources().getDisplayMetrics().widthPixels;
        int pageWidth = app().getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
        int pageHeight = app().getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);
        View page = clients.reportPrinter.buildPages(clients, clients.reportPrint, width, width * pageHeight / pageWidth, pageWidth, pageHeight).get(0);
        View company = page.findViewById(R.id.tvReportCompanyName);
        assertTrue(((android.widget.TextView) company).getLineCount() > 2);
        assertTrue(company.getBottom() <= ((View) page.findViewById(R.id.tvReportToDate).getParent()).getTop());
        name.put("business_name", before);
        db.update("businesses", name, null, null);
    }

    /** With the logo watermark on, the page carries the business logo faintly: the page's text under it still shows. */
    @Test
    public void theLogoWatermarkLeavesThePageReadable() throws Exception {
        SettingsActivity settings = settings();
        settings.binding.switchShowLogoWatermark.setChecked(true);
        Bitmap logo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.BLACK);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Invoice invoice = new Invoice();
        invoice.getBusinessInfo().setBusinessLogo(png.toByteArray());
        invoice.getBusinessInfo().setDefaultLogo(false);
        unnamed.InvoicePrinter printer = new unnamed.InvoicePrinter(new unnamed.InvoiceTemplateBuilder(settings), settings);
        View page = (View) unnamed.InvoicePrinter.buildDocumentPages(printer, settings, invoice, new unnamed.AmountFormatter(),
                new Template(), 1240, 1754, 0).get(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(1240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1754, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1240, 1754);
        Bitmap drawn = Bitmap.createBitmap(1240, 1754, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        page.draw(new Canvas(drawn));
        View mark = page.findViewById(R.id.ivLogoWatermark);
        assertEquals(View.VISIBLE, ((View) mark.getParent()).getVisibility());
        int left = mark.getLeft() + ((View) mark.getParent()).getLeft(), top = mark.getTop() + ((View) mark.getParent()).getTop();
        int dark = 0, shaded = 0;
        for (int x = left; x < left + mark.getWidth(); x++) {
            for (int y = top; y < top + mark.getHeight(); y++) {
                int red = Color.red(drawn.getPixel(x, y));
                dark += red < 128 ? 1 : 0;
                shaded += red < 250 ? 1 : 0;
            }
        }
        int area = mark.getWidth() * mark.getHeight();
        assertTrue("the logo is drawn", shaded > area / 2);
        assertTrue(dark + " of " + area + " pixels dark under the watermark", dark < area / 2);
        // Template type 3's header (no header background) puts the logo above the business details, not over them.
        invoice.getBusinessInfo().setBusinessName("Acme Ltd");
        Template three = new Template();
        three.setType(3);
        View header = new unnamed.InvoiceTemplateBuilder(settings).createHeaderInfo(settings, invoice, 620, three).getView();
        header.layout(0, 0, 620, header.getMeasuredHeight());
        assertEquals(View.VISIBLE, header.findViewById(R.id.ivTplBusinessLogoSquare).getVisibility());
        assertTrue(header.findViewById(R.id.logoContainer).getBottom() <= header.findViewById(R.id.llBusinessInfo).getTop());
    }
}
