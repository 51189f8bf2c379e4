/*
 * Robolectric tests that build real screens and document pages, lay them out at fixed phone or
 * page sizes, and check text positions, page and image counts, and drawn pixels. Each test starts
 * from fresh() and mostly moves through the app by clicks. After each click, settle() or
 * waitUntil(...) runs before the next screen is built from the intent the click started. Layout
 * checks compare edges: a value's left against its label's right, or a box's top against the
 * bottom of the box above. Several tests delete the rows they added as their last step, and the
 * business-name test writes the old name back. The private helpers at the end hold the shared
 * tax-row check and the route into Sales by clients.
 */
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
 * Document and report pages, and screens on a phone, drawn with the host's real graphics (text
 * measure, pixels). The build runs this class in a JVM of its own (pom.xml): beside the other tests'
 * legacy-graphics sandbox the host's native runtime crashed the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvoicePagesDrawnTest {

    /**
     * Each test begins with FromStart's fresh(), and the tests below open their screens from that
     * point.
     */
    @Before
    public void afterOnboarding() {
        fresh();
    }

    /**
     * A long invoice's pages, as its all-pages preview shows them (on a phone's text measure): every
     * page carries the invoice's header and column fields, as the first commit's page orders put them.
     * A long number and PO number wrap beside their labels, not over them or the row below. A row
     * taller than a page is drawn alone, and every row after it is still drawn.
     */
    @Test
    public void aLongInvoicesPagesEachCarryItsHeader() throws Exception {
        // The editor's invoice object is changed directly rather than through its input fields, so
        // recalculateSubTotal() is called afterwards to bring the totals in line.
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        // The number is too long to fit beside its label on one line, so the page must wrap it;
        // the same string is searched for on every page below.
        editor.invoice.getInvoiceDetail().setNumber("INV-2024-0000000000000000000000000000000012345678");
        editor.invoice.getInvoiceDetail().setPoNumber("PO-99999999999999999999999999999999999999999");
        com.galvenix.invoiceapp.data.models.clientitem.Item ladder = item("Ladder", "10");
        // One hundred fifty lines of "step" make the Ladder row taller than a page, which
        // exercises the case of a row taller than a page.
        ladder.setItemDescription("step\n".repeat(150));
        editor.invoice.getItems().add(ladder);
        // Sixty more rows follow the tall one, and the last of them, "Pen 60", must still appear
        // in the pages.
        for (int i = 1; i <= 60; i++) {
            editor.invoice.getItems().add(item("Pen " + i, "10"));
        }
        editor.recalculateSubTotal();
        // The preview opens from a click, and settle() lets the click's start request land before
        // the started intent is read.
        editor.binding.btnPreviewInvoice.performClick();
        settle();
        // getNextStartedActivity() returns the intent the click started, so building
        // PreviewActivity from it gives the screen the same extras the app would.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        settle();
        ((ViewGroup) preview.binding.llTemplatePage).performClick();
        settle();
        // This uses the same pattern: the all-pages screen is built from the intent that the
        // preview's page click started.
        PreviewAllPagesActivity pages = Robolectric.buildActivity(PreviewAllPagesActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        // Pages are added to pagesContainer over time, so the test waits for more than one before
        // counting; a single page would mean the long invoice was never split.
        waitUntil(() -> pages.binding.pagesContainer.getChildCount() > 1);
        // Each page is searched on its own, and FIND_VIEWS_WITH_TEXT matches views whose text
        // contains the number, ignoring case, so exactly one match means the header appears once
        // per page.
        for (int i = 0; i < pages.binding.pagesContainer.getChildCount(); i++) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            pages.binding.pagesContainer.getChildAt(i).findViewsWithText(found, editor.invoice.getInvoiceDetail().getNumber(), android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals("page " + (i + 1), 1, found.size());
        }
        java.util.ArrayList<android.view.View> last = new java.util.ArrayList<>();
        // A search of the whole container for "Pen 60" proves the last row is drawn after the tall
        // Ladder row; no other row's name contains that text, so one match is expected.
        pages.binding.pagesContainer.findViewsWithText(last, "Pen 60", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, last.size());
        View page = pages.binding.pagesContainer.getChildAt(0);
        // On the first page the number's value must start at or right of its label's end, so the
        // wrapped number stays beside its label.
        assertTrue(page.findViewById(R.id.tvTplInvoiceNo).getLeft() >= page.findViewById(R.id.tvInvoiceNoText).getRight());
        // The issue-date label must start below the wrapped number's bottom, so the extra lines
        // push the next row down rather than cover it.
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
        // At 360dp wide and xxhdpi, three pixels per dp, the screen is 1080 pixels wide; each
        // shared image is expected to have this width.
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h780dp-xxhdpi");
        // Combined mode is stored through the settings view model before the invoice is shared, so
        // the share stacks pages into images.
        new unnamed.SettingsViewModel(app()).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        // With 250 rows the invoice runs to more than ten pages, which the assertion below
        // requires.
        for (int i = 1; i <= 250; i++) {
            editor.invoice.getItems().add(item("Pen " + i, "10"));
        }
        editor.recalculateSubTotal();
        editor.saveInvoice();
        settle();
        // The editor's result intent carries the saved invoice under "invoice", and its id is used
        // at the end to delete the row.
        Invoice saved = shadowOf(editor).getResultIntent().getParcelableExtra("invoice");
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class,
                new android.content.Intent(app(), InvoiceDetailActivity.class).putExtra("invoice", saved)).setup().get();
        // The test waits for the status label's click listener as the sign that the detail screen
        // has loaded, before its exporter, invoice and template are used.
        waitUntil(() -> detail.binding.tvInvoiceStatus.hasOnClickListeners());
        int width = app().getResources().getDisplayMetrics().widthPixels;
        // The pages are built the way the share builds them, at the screen's width, so their count
        // and height give the expected image sizes.
        java.util.List<?> pages = unnamed.InvoicePrinter.buildDocumentPages(detail.pdfExporter, detail, detail.invoice,
                detail.getInvoiceViewModel(), detail.template, width, 0, 96);
        assertTrue(pages.size() > 10);
        detail.binding.btnShare.performClick();
        settle();
        // The test clicks the first entry in the share dialog's list, treating it as the image
        // choice.
        android.widget.ListView how = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        how.performItemClick(how.getAdapter().getView(0, null, how), 0, 0);
        // The share starts a chooser, and its EXTRA_INTENT holds the send intent that carries the
        // image URIs in EXTRA_STREAM.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        android.content.Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        java.util.List<android.net.Uri> images = send.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM);
        int stacked = 0;
        for (int i = 0; i < images.size(); i++) {
            // Each URI is decoded through the content resolver, and a null bitmap means the file
            // could not be read as an image.
            Bitmap image = android.graphics.BitmapFactory.decodeStream(app().getContentResolver().openInputStream(images.get(i)));
            assertTrue("image " + (i + 1) + " opens", image != null);
            assertEquals(width, image.getWidth());
            // Each image holds up to five pages, with the remainder in the last: 11 pages give
            // images of 5, 5 and 1, whose heights are 5, 5 and 1 times one page's height.
            int onIt = Math.min(5, pages.size() - stacked);
            assertEquals(onIt * ((View) pages.get(0)).getLayoutParams().height, image.getHeight());
            stacked += onIt;
        }
        assertEquals(pages.size(), stacked);
        // Adding 4 before dividing by 5 rounds up: 11 pages give 15 / 5 = 3 images, and 10 pages
        // give 14 / 5 = 2.
        assertEquals((pages.size() + 4) / 5, images.size());
        // This removes the saved 250-row invoice by its id.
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
        // The current name is kept so it can be written back at the end; an empty table gives an
        // empty string.
        try (android.database.Cursor row = db.rawQuery("SELECT business_name FROM businesses", null)) {
            before = row.moveToFirst() ? row.getString(0) : "";
        }
        android.content.ContentValues name = new android.content.ContentValues();
        name.put("business_name", "Acme Industrial Supplies and Logistics International Limited");
        // With no where clause, the update renames every business row.
        db.update("businesses", name, null, null);
        com.galvenix.invoiceapp.ui.report.SalesByClientsActivity clients = salesByClients();
        // The report's header loads in the background, so the test waits until it shows the new
        // name before building pages.
        waitUntil(() -> clients.reportPrint.getReportHeader().getBusinessName().startsWith("Acme"));
        int width = app().getResources().getDisplayMetrics().widthPixels;
        int pageWidth = app().getResources().getDimensionPixelOffset(R.dimen.page_width_210_dp);
        int pageHeight = app().getResources().getDimensionPixelOffset(R.dimen.page_height_297dp);
        // The page height scales pageHeight by width / pageWidth in integer arithmetic, so the
        // page keeps the dimens' height-to-width ratio at the screen's width; only the first page
        // is checked.
        View page = clients.reportPrinter.buildPages(clients, clients.reportPrint, width, width * pageHeight / pageWidth, pageWidth, pageHeight).get(0);
        View company = page.findViewById(R.id.tvReportCompanyName);
        // More than two lines proves the name wrapped, so the position check below tests something
        // real.
        assertTrue(((android.widget.TextView) company).getLineCount() > 2);
        // The name's bottom must not pass the top of the container that holds the period's end
        // date.
        assertTrue(company.getBottom() <= ((View) page.findViewById(R.id.tvReportToDate).getParent()).getTop());
        // The saved name is written back to every business row.
        name.put("business_name", before);
        db.update("businesses", name, null, null);
    }

    /** With the logo watermark on, the page carries the business logo faintly: the page's text under it still shows. */
    @Test
    public void theLogoWatermarkLeavesThePageReadable() throws Exception {
        SettingsActivity settings = settings();
        // The switch is turned on before the printer is created from the settings screen, so the
        // page is built with the watermark.
        settings.binding.switchShowLogoWatermark.setChecked(true);
        // A solid black logo makes dimming easy to measure: drawn at full strength, every pixel
        // under it would have red 0.
        Bitmap logo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.BLACK);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        logo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Invoice invoice = new Invoice();
        invoice.getBusinessInfo().setBusinessLogo(png.toByteArray());
        invoice.getBusinessInfo().setDefaultLogo(false);
        unnamed.InvoicePrinter printer = new unnamed.InvoicePrinter(new unnamed.InvoiceTemplateBuilder(settings), settings);
        // The first page is built at 1240 by 1754, then measured and laid out at exactly that
        // size, and drawn onto a white bitmap.
        View page = (View) unnamed.InvoicePrinter.buildDocumentPages(printer, settings, invoice, new unnamed.AmountFormatter(),
                new Template(), 1240, 1754, 0).get(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(1240, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1754, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1240, 1754);
        Bitmap drawn = Bitmap.createBitmap(1240, 1754, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.WHITE);
        page.draw(new Canvas(drawn));
        View mark = page.findViewById(R.id.ivLogoWatermark);
        assertEquals(View.VISIBLE, ((View) mark.getParent()).getVisibility());
        // The watermark's page position is its offset within its parent plus the parent's own
        // offset, and the page itself sits at 0,0.
        int left = mark.getLeft() + ((View) mark.getParent()).getLeft(), top = mark.getTop() + ((View) mark.getParent()).getTop();
        // Over the watermark's area, dark counts pixels with red below 128 and shaded counts those
        // below 250.
        int dark = 0, shaded = 0;
        for (int x = left; x < left + mark.getWidth(); x++) {
            for (int y = top; y < top + mark.getHeight(); y++) {
                int red = Color.red(drawn.getPixel(x, y));
                dark += red < 128 ? 1 : 0;
                shaded += red < 250 ? 1 : 0;
            }
        }
        // Both checks use half the area. For a 200 by 200 watermark (area 40000), more than 20000
        // pixels must be shaded so the logo shows, and fewer than 20000 dark so the text under it
        // stays readable.
        int area = mark.getWidth() * mark.getHeight();
        assertTrue("the logo is drawn", shaded > area / 2);
        assertTrue(dark + " of " + area + " pixels dark under the watermark", dark < area / 2);
        // Template type 3's header (no header background) puts the logo above the business details, not over them.
        invoice.getBusinessInfo().setBusinessName("Acme Ltd");
        Template three = new Template();
        three.setType(3);
        View header = new unnamed.InvoiceTemplateBuilder(settings).createHeaderInfo(settings, invoice, 620, three).getView();
        // The header is laid out at 620 wide, at the height its view already measured.
        header.layout(0, 0, 620, header.getMeasuredHeight());
        assertEquals(View.VISIBLE, header.findViewById(R.id.ivTplBusinessLogoSquare).getVisibility());
        // The logo container must end at or above the top of the business info block.
        assertTrue(header.findViewById(R.id.logoContainer).getBottom() <= header.findViewById(R.id.llBusinessInfo).getTop());
    }

    /**
     * Sales by clients on a 360dp phone: a client whose long name wraps, with small sales beside a
     * large client's, keeps its share clear of its name (the share stands on the invoices-count line,
     * under the name, as the amount stands beside it).
     */
    @Test
    public void aLongClientNameInSalesByClientsLeavesItsShareClear() throws Exception {
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h780dp-xxhdpi");
        // The business comes from the "invoices" fragment on the started home screen, and the
        // inserted invoices are given it.
        com.galvenix.invoiceapp.data.models.businessdata.Business business =
                ((unnamed.InvoiceTemplateController) start().getSupportFragmentManager().findFragmentByTag("invoices")).business;
        // This 61-character word, doubled to 122 characters, has no spaces, so the name can only
        // wrap by breaking inside the word.
        String word = "Supercalifragilisticexpialidociousandevenlongerwordthanthat12";
        // With amounts of 8.00 and 3.00 the long-name client has 3 of 11 in sales.
        String[][] sales = {{"Jane Longname Sales", "8.00"}, {word + word, "3.00"}};
        for (String[] sale : sales) {
            Invoice invoice = new Invoice();
            invoice.setBusinessInfo(business);
            invoice.getClientInfo().setClientName(sale[0]);
            // Deriving the client id from the name's hash gives each sale its own client.
            invoice.getClientInfo().setClientId(sale[0].hashCode());
            invoice.setTotalAmount(new java.math.BigDecimal(sale[1]));
            unnamed.InvoiceRepository repository = new unnamed.InvoiceRepository((android.app.Application) app());
            // runBlocking calls the repository's suspend insert from Java, passing the
            // continuation as done, and returns once the insert completes.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.insert(invoice, done));
        }
        com.galvenix.invoiceapp.ui.report.SalesByClientsActivity clients = salesByClients();
        waitUntil(() -> clients.adapter != null && clients.adapter.items.size() == 2);
        androidx.recyclerview.widget.RecyclerView rows = clients.binding.recyclerView;
        int width = app().getResources().getDisplayMetrics().widthPixels;
        // At 4000 pixels tall both rows are laid out, so position 1 has a view holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, width, 4000);
        // The name assertion below confirms that position 1 holds the long-name client.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        android.widget.TextView name = row.findViewById(R.id.tvClientName);
        android.widget.TextView share = row.findViewById(R.id.tvPercent);
        assertEquals(word + word, name.getText().toString());
        // 3.00 / 11.00 = 0.2727..., shown to two places as 27.27%.
        assertEquals("27.27%", share.getText().toString());
        assertTrue(name.getLayout().getLineCount() > 2);
        // The share must sit wholly below the name or wholly to its right; either keeps it off the
        // wrapped text.
        assertTrue(share.getTop() >= name.getBottom() || share.getLeft() >= name.getRight());
        // The amount must end within the row rather than run past its right edge.
        assertTrue(row.findViewById(R.id.tvAmount).getRight() <= row.getWidth());
        unnamed.AppDatabase.getInstance(app()).getWritableDatabase().delete("invoices", "client_name IN (?, ?)", new String[] {sales[0][0], sales[1][0]});
    }

    /**
     * An expense's detail and its editor on a 360dp phone: a long tax name wraps beside the tax amount,
     * not under it (the first-commit ExpenseDetailActivity and CreateOrEditExpenseActivity fill the two
     * as a row's label and value).
     */
    @Test
    public void aLongTaxNameInAnExpensesDetailAndEditorLeavesItsAmountClear() throws Exception {
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h780dp-xxhdpi");
        com.galvenix.invoiceapp.data.models.businessdata.Business business =
                ((unnamed.InvoiceTemplateController) start().getSupportFragmentManager().findFragmentByTag("invoices")).business;
        // The expense is built in code and saved through the view model, then opened from the
        // expenses list by a click.
        com.galvenix.invoiceapp.data.models.expensedata.Expense stored = new com.galvenix.invoiceapp.data.models.expensedata.Expense();
        stored.setBusinessId(business.getBusinessId());
        stored.setVendorName("Long Tax Vendor");
        com.galvenix.invoiceapp.data.models.document.Tax tax = new com.galvenix.invoiceapp.data.models.document.Tax();
        tax.setTaxDisplayName("Goods and Services Tax, Central and State Government (18%)");
        tax.setTaxName("Goods and Services Tax, Central and State Government");
        // An 18% rate on 123,456,789.00 gives the stored tax of 22,222,222.02, and adding the two
        // gives the total of 145,679,011.02.
        tax.setTaxRate(new java.math.BigDecimal("18"));
        stored.getTaxList().add(tax);
        stored.setSubTotalAmount(new java.math.BigDecimal("123456789.00"));
        stored.setTotalTaxAmount(new java.math.BigDecimal("22222222.02"));
        stored.setTotalAmount(new java.math.BigDecimal("145679011.02"));
        new unnamed.ExpenseViewModel((android.app.Application) app()).saveExpense(stored);
        com.galvenix.invoiceapp.ui.expense.ExpensesActivity list = com.galvenix.invoiceapp.ui.report.ReportsJobTest.fromMore(
                m -> m._binding.cardExpenses, com.galvenix.invoiceapp.ui.expense.ExpensesActivity.class);
        // The list's binding field named priorityReportsDir is cast to the RecyclerView it holds.
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list.binding.priorityReportsDir;
        waitUntil(() -> list.expensesAdapter != null && list.expensesAdapter.getItemCount() > 0);
        // The list is laid out at 1080 by 4000 so that position 0 has a view to click.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity detail = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.expense.ExpenseDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        android.widget.TextView taxes = detail.binding.tvTaxes;
        android.widget.TextView amount = detail.binding.tvTaxAmount;
        assertEquals(tax.getTaxDisplayName(), taxes.getText().toString());
        // The amount is checked by its grouped digits, so any currency text around them does not
        // matter.
        assertTrue(amount.getText().toString().contains("22,222,222.02"));
        // getLeft and getRight are parent-relative, so the name starts at its container's left
        // edge and must end where the amount begins or before.
        assertEquals(0, taxes.getLeft());
        assertTrue(taxes.getRight() <= amount.getLeft());
        // Its editor, with an item of the same amount.
        shadowOf(detail).clickMenuItem(R.id.action_edit);
        settle();
        com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity editor = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity.class, next(detail, com.galvenix.invoiceapp.ui.expense.CreateOrEditExpenseActivity.class)).setup().get();
        // The editor fills its tax row after it opens, so the test waits for text that starts with
        // the tax's name rather than its display name.
        waitUntil(() -> editor.binding.tvTaxes.getText().toString().startsWith(tax.getTaxName()));
        com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem line = new com.galvenix.invoiceapp.data.models.expensedata.ExpenseItem();
        // An item of 123,456,789.00 gives the same 18% tax of 22,222,222.02 that assertTaxRowClear
        // expects.
        line.setItemAmount(new java.math.BigDecimal("123456789.00"));
        editor.expense.getItems().add(line);
        // updateSubtotal recomputes the tax row after the item is added directly to the list.
        editor.updateSubtotal();
        assertTaxRowClear(editor, editor.binding.tvTaxes, editor.binding.tvTaxAmount, tax.getTaxName());
        unnamed.AppDatabase.getInstance(app()).getWritableDatabase().delete("expenses", "vendor_name = ?", new String[] {"Long Tax Vendor"});
    }

    /** The invoice and estimate editors on a 360dp phone: a long tax name picked in wraps beside the tax amount, not under it. */
    @Test
    public void aLongTaxNameInTheInvoiceAndEstimateEditorsLeavesItsAmountClear() throws Exception {
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h780dp-xxhdpi");
        String name = "Goods and Services Tax, Central and State Government";
        // The tax is added first so it is the first row in the tax picker.
        addTax(name, "18");
        CreateOrEditInvoiceActivity editor = pickFirstIntoInvoice(R.id.cardAddTax, com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity.class);
        // An item of 123,456,789 gives an 18% tax of 22,222,222.02.
        editor.invoice.getItems().add(item("Pen", "123456789"));
        editor.recalculateSubTotal();
        settle();
        assertTaxRowClear(editor, editor.binding.tvTaxes, editor.binding.tvTaxAmount, name);
        // The estimate editor's tax row, the same.
        com.galvenix.invoiceapp.ui.home.MainActivity main = main();
        main.binding.bottomNav.tabEstimates.performClick();
        settle();
        main.binding.btnNew.performClick();
        settle();
        com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity estimate = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity.class,
                next(main, com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity.class)).setup().get();
        // The test waits until the new estimate's number, starting with "EST", is set before
        // picking the tax.
        waitUntil(() -> estimate.estimate.getEstimateDetail().getNumber().startsWith("EST"));
        android.app.Activity pick = pickScreen(estimate, R.id.cardAddTax, com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity.class);
        ((androidx.recyclerview.widget.RecyclerView) pick.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // clickMenuItem returns whether the item was handled, and the save must be.
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        // The picker's save happens before handBack, and the item is added only after it.
        handBack(estimate, pick);
        estimate.estimate.getItems().add(item("Pen", "123456789"));
        estimate.updateSubtotal();
        settle();
        assertTaxRowClear(estimate, estimate.binding.tvTaxes, estimate.binding.tvTaxAmount, name);
        // This deletes the tax added for this test, by its name.
        unnamed.AppDatabase.getInstance(app()).getWritableDatabase().delete("taxes", "tax_name = ?", new String[] {name});
    }

    /** An editor laid out on a 1080-px phone: its tax row shows the names and the 18% of 123,456,789, the names ending where the amount starts. */
    private static void assertTaxRowClear(android.app.Activity editor, android.widget.TextView taxes, android.widget.TextView amount, String name) {
        View root = editor.getWindow().getDecorView();
        // The whole window is measured and laid out at exactly 1080 by 2340, so the check does not
        // rely on the environment's default window size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        int[] from = new int[2];
        int[] to = new int[2];
        // Window coordinates let the two views be compared whatever parents they sit in.
        taxes.getLocationInWindow(from);
        amount.getLocationInWindow(to);
        assertTrue(taxes.getText().toString().startsWith(name));
        assertTrue(amount.getText().toString().contains("22,222,222.02"));
        // The name's right edge, its window x plus its width, must not pass the amount's window x.
        assertTrue(from[0] + taxes.getWidth() <= to[0]);
    }

    /** A subscriber's Sales by clients, from More and the Sales report. */
    private static com.galvenix.invoiceapp.ui.report.SalesByClientsActivity salesByClients() throws Exception {
        // Both flags are written with commit(), which stores them before it returns, ahead of the
        // report screens opened next.
        unnamed.PreferenceStore2.getInstance(app()).prefs.edit().putBoolean("subscription", true)
                .putBoolean("report_demo_dialog_displayed", true).commit();
        // fromMore opens the Sales report from the More screen, and follow clicks its Sales by
        // clients button and returns the screen that click starts.
        com.galvenix.invoiceapp.ui.report.SalesReportActivity hub = com.galvenix.invoiceapp.ui.report.ReportsJobTest.fromMore(
                m -> m.binding.cardSalesReport, com.galvenix.invoiceapp.ui.report.SalesReportActivity.class);
        return com.galvenix.invoiceapp.ui.report.ReportsJobTest.follow(
                hub, hub.binding.btnSalesByClients, com.galvenix.invoiceapp.ui.report.SalesByClientsActivity.class);
    }
}
