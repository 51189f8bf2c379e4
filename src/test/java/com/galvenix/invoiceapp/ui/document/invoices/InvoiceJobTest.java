package com.galvenix.invoiceapp.ui.document.invoices;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.Tax;
import com.galvenix.invoiceapp.ui.document.tax.TaxSelectActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import org.junit.Before;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppDatabase;
import unnamed.Context2;
import unnamed.InvoicePrinter;
import unnamed.InvoiceTemplateBuilder;
import unnamed.SecondaryViewModel;

/**
 * The invoice job from the app's start: the invoices tab opens the editor, the editor totals and
 * saves the invoice, the detail screen downloads its PDF (one PDF page a printed page) until the
 * free tier's two exports are used, then deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {

    @Before
    public void afterOnboarding() {
        fresh();
    }

    private static long rows(long invoiceId) {
        try (Cursor c = AppDatabase.getInstance(app()).getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM invoices WHERE invoice_id = ?", new String[]{String.valueOf(invoiceId)})) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Pages of a PDF file: its /Type /Page objects (not the /Pages tree). */
    private static int pdfPages(File pdf) throws Exception {
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        Matcher m = Pattern.compile("/Type\\s*/Page(?!s)").matcher(text);
        int pages = 0;
        while (m.find()) {
            pages++;
        }
        return pages;
    }

    private static File download(InvoiceDetailActivity detail) throws InterruptedException {
        detail.performAction(Context2.DOWNLOAD);
        settle();
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(saved);
        String message = ((TextView) saved.findViewById(android.R.id.message)).getText().toString();
        saved.dismiss();
        return new File(message.substring(message.indexOf('\n') + 1).trim());
    }

    /** Taps the editor's first line, types text into the item editor's field and saves it back. */
    private static void editFirstLine(CreateOrEditInvoiceActivity editor, int field, String text) {
        RecyclerView lines = (RecyclerView) editor.binding.recyclerViewItems;
        editor.invoiceItemsAdapter.items.addAll(editor.invoice.getItems());
        editor.invoiceItemsAdapter.notifyChanged();
        lines.measure(0, 0);
        lines.layout(0, 0, 1000, 1000);
        lines.getChildAt(0).performClick();
        settle();
        Intent toItem = next(editor, CreateOrEditItemActivity.class);
        CreateOrEditItemActivity itemEditor = Robolectric.buildActivity(CreateOrEditItemActivity.class, toItem).setup().get();
        settle();
        ((android.widget.EditText) itemEditor.findViewById(field)).setText(text);
        assertTrue(shadowOf(itemEditor).clickMenuItem(R.id.menu_save));
        settle();
        shadowOf(editor).receiveResult(toItem, Activity.RESULT_OK, shadowOf(itemEditor).getResultIntent());
        settle();
    }

    /** A line tapped in the invoice editor opens the item editor; its Save keeps the edited line. */
    @Test
    public void anItemLineIsEditedInPlace() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.invoice.getItems().add(item("Pen", "10"));
        editFirstLine(editor, R.id.etItemName, "Blue pen");
        assertEquals(1, editor.invoice.getItems().size());
        assertEquals("Blue pen", editor.invoice.getItems().get(0).getItemName());
        // A tax rate typed as 7.50 reads 7.5% on the line, as the page's item row gives it.
        editFirstLine(editor, R.id.etTax, "7.50");
        unnamed.InvoiceItemsAdapter lines = editor.invoiceItemsAdapter;
        unnamed.InvoiceItemsAdapter.Holder row = lines.onCreateViewHolder((RecyclerView) editor.binding.recyclerViewItems, 0);
        lines.onBindViewHolder(row, 0);
        assertEquals("Tax (7.5%)", ((TextView) row.itemView.findViewById(R.id.tvTaxText)).getText().toString());
        // Its tax taken off, the same row hides the tax and its amount with the tax row.
        editFirstLine(editor, R.id.etTax, "0");
        lines.onBindViewHolder(row, 0);
        assertEquals(R.id.llTax, ((View) row.itemView.findViewById(R.id.tvTaxText).getParent()).getId());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.llTax).getVisibility());
    }

    /**
     * In a comma currency (1.500,00) a line's flat discount left above its lowered price is cut to
     * the price on Save, not dropped: the line comes back with a discount of 1,500 and nothing to pay.
     */
    @Test
    public void aLinesFlatDiscountAboveItsPriceIsCutToThePriceInACommaCurrency() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.invoice.getBusinessInfo().getCurrencyInfo().setCurrencyFormat(1);
        Item roof = item("Roof", "200");
        roof.setItemPrice(new BigDecimal("2000"));
        roof.getItemDiscount().setDiscountType(com.galvenix.invoiceapp.data.models.commons.DiscountType.FLAT);
        roof.getItemDiscount().setDiscountValue(new BigDecimal("1800"));
        editor.invoice.getItems().add(roof);
        editFirstLine(editor, R.id.etItemPrice, "1500");
        Item line = editor.invoice.getItems().get(0);
        assertEquals(0, new BigDecimal("1500").compareTo(line.getItemDiscount().getDiscountValue()));
        assertEquals(0, BigDecimal.ZERO.compareTo(line.getItemAmount()));
        // Without decimals the cut discount is written 1.200, which is 1,200, not 1.2.
        editor.invoice.getBusinessInfo().getCurrencyInfo().setDecimalDigits(0);
        tapGuardReset();
        editFirstLine(editor, R.id.etItemPrice, "1200");
        assertEquals(0, new BigDecimal("1200").compareTo(editor.invoice.getItems().get(0).getItemDiscount().getDiscountValue()));
    }

    /** Opens a card's dialog, types text into its field and presses its positive button. */
    private static void typeIntoDialog(View card, int field, String text) {
        card.performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Shipping and an advance typed with a decimal comma (12,50, as a German keyboard writes it) are 12.50, not 1,250; an advance of the total is refused. */
    @Test
    public void shippingAndAdvanceTypedWithADecimalCommaAreTheirAmounts() {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.invoice.getItems().add(item("Pen", "100"));
        editor.recalculateSubTotal();
        typeIntoDialog(editor.binding.cardAddShipping, R.id.etShipping, "12,50");
        typeIntoDialog(editor.binding.cardAdvancePayment, R.id.etAdvance, "12,50");
        assertEquals("12.50", editor.binding.tvShipping.getText().toString());
        assertEquals(0, new BigDecimal("12.50").compareTo(editor.invoice.getTotalAdvanceAmount()));
        assertEquals("112.50", editor.binding.tvTotalAmount.getText().toString());
        // An advance of the whole total is refused on the field (the editor would clear it): 12.50 stays.
        typeIntoDialog(editor.binding.cardAdvanceDisplay, R.id.etAdvance, "112.50");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // It says why, as the partial payment's refusal of the total does.
        assertEquals(app().getString(R.string.text_partially_amount_error),
                String.valueOf(((android.widget.EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etAdvance)).getError()));
        assertEquals(0, new BigDecimal("12.50").compareTo(editor.invoice.getTotalAdvanceAmount()));
    }

    /** A 12.5% discount in a currency without decimals (yen) stays 12.5% when its dialog is opened and saved again, not 12%. */
    @Test
    public void aPercentDiscountSavedAgainKeepsItsDecimalsInACurrencyWithoutDecimals() {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.invoice.getBusinessInfo().getCurrencyInfo().setDecimalDigits(0);
        editor.invoice.getItems().add(item("Box", "1000"));
        editor.recalculateSubTotal();
        typeIntoDialog(editor.binding.cardAddDiscount, R.id.etDiscount, "12.5");
        editor.binding.cardAddDiscount.performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, new BigDecimal("12.5").compareTo(editor.invoice.getDiscount().getDiscountValue()));
        assertEquals("875", editor.binding.tvTotalAmount.getText().toString());
        // A line's tax rate typed with a decimal comma (a French keyboard) is 12.5%, not 125%.
        editFirstLine(editor, R.id.etTax, "12,5");
        assertEquals(0, new BigDecimal("12.5").compareTo(editor.invoice.getItems().get(0).getItemTaxRate()));
        // A flat discount of the whole subtotal (1,125) takes off no more than what is left once the line is lowered
        // to 450: nothing to pay, not -675 (the editor leaves a discount's amount blank on a zero subtotal).
        tapGuardReset();
        editFirstLine(editor, R.id.etItemPrice, "1000");
        editor.binding.cardAddDiscount.performClick();
        settle();
        AlertDialog flat = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) flat.findViewById(R.id.etDiscountType)).setSelection(1);
        ((android.widget.EditText) flat.findViewById(R.id.etDiscount)).setText("1125");
        // A flat amount takes the currency's decimals, none in yen, as the shipping and advance fields do: 1125.5 is not typed in.
        ((android.widget.EditText) flat.findViewById(R.id.etDiscount)).setText("1125.5");
        assertEquals("1125", ((android.widget.EditText) flat.findViewById(R.id.etDiscount)).getText().toString());
        flat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        tapGuardReset();
        editFirstLine(editor, R.id.etItemPrice, "400");
        assertEquals("0", editor.binding.tvTotalAmount.getText().toString());
    }

    /** A new invoice takes the last saved invoice's title and the taxes that the business still has. */
    @Test
    public void aNewInvoiceTakesTheLastInvoicesChoices() throws Exception {
        fresh("taxes", "invoices", "recent_invoice");
        addTax("VAT", "18");
        CreateOrEditInvoiceActivity first = pickFirstIntoInvoice(R.id.cardAddTax, TaxSelectActivity.class);
        first.invoice.getInvoiceDetail().setTitle("Tax invoice");
        first.saveInvoice();
        settle();
        CreateOrEditInvoiceActivity next = invoiceEditor();
        waitUntil(() -> next.invoice.getTaxList().size() == 1);
        assertEquals("Tax invoice", next.invoice.getInvoiceDetail().getTitle());
        assertEquals("VAT", ((Tax) next.invoice.getTaxList().get(0)).getTaxName());
        // The other tests' new invoices start with no choices.
        fresh("taxes", "invoices", "recent_invoice");
    }

    @Test
    public void createTotalExportAndDelete() throws Exception {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        Item pens = new Item();
        pens.setItemName("Pen");
        pens.setItemPrice(new BigDecimal("50"));
        pens.setItemQuantity(new BigDecimal("2"));
        pens.setItemAmount(new BigDecimal("100"));
        editor.invoice.getItems().add(pens);
        editor.recalculateSubTotal();
        // With nothing attached, the attachments card shows its add icon and what it is for.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(editor.binding.icAddAttachment.isShown() && editor.binding.tvAttachmentDesc.getText().length() > 0);
        File photo = new File(app().getCacheDir(), "receipt.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        editor.addAttachment(android.net.Uri.fromFile(photo));
        // A second attachment is a row of its own, with its remove button, not hidden by the first.
        File plan = new File(app().getCacheDir(), "plan.jpg");
        Files.write(plan.toPath(), new byte[]{4, 5, 6});
        editor.addAttachment(android.net.Uri.fromFile(plan));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView attached = editor.binding.recyclerViewAttachments;
        assertEquals(2, attached.getChildCount());
        // With attachments, the add button below them has something to tap.
        assertTrue(editor.binding.btnAddAttachment.isShown() && editor.binding.btnAddAttachment.getHeight() > 0);
        View second = attached.getChildAt(1);
        assertTrue(attached.getChildAt(0).getHeight() > 0 && second.getTop() >= attached.getChildAt(0).getBottom());
        assertTrue(second.findViewById(R.id.btnRemove).isShown() && second.findViewById(R.id.btnRemove).getHeight() > 0);
        second.findViewById(R.id.btnRemove).performClick();
        assertEquals(1, editor.invoice.getAttachments().size());
        Tax vat = new Tax();
        vat.setTaxName("VAT");
        vat.setTaxRate(new BigDecimal("18"));
        editor.applyTaxes(Arrays.asList(vat), Arrays.asList(vat));
        // The currency card offers every currency, also on a later start, when no screen has read
        // the shared list yet; the one picked is the invoice's.
        com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton.getInstance().setCurrencyList(new ArrayList<>());
        editor.binding.cardInvoiceCurrency.performClick();
        android.widget.ListView currencies = ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        currencies.performItemClick(currencies.getAdapter().getView(3, null, currencies), 3, 3);
        assertEquals(com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton.getInstance().getCurrencyList().get(3).getCurrencyCode(),
                editor.invoice.getBusinessInfo().getCurrencyInfo().getCurrencyCode());
        // Total = subtotal - discount + tax + shipping.
        assertEquals(0, new BigDecimal("100").compareTo(editor.invoice.getSubTotalAmount()));
        assertEquals(0, new BigDecimal("18").compareTo(editor.invoice.getTotalTaxAmount()));
        assertEquals(0, new BigDecimal("118").compareTo(editor.invoice.getTotalAmount()));
        editor.saveInvoice();
        settle();
        assertTrue(editor.isFinishing());
        Invoice saved = shadowOf(editor).getResultIntent().getParcelableExtra("invoice");
        assertEquals(1, rows(saved.getInvoiceId()));

        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class,
                new Intent(app(), InvoiceDetailActivity.class).putExtra("invoice", saved)).setup().get();
        waitUntil(() -> detail.binding.tvInvoiceStatus.hasOnClickListeners());
        File pdf = download(detail);
        ArrayList<View> printed = InvoicePrinter.buildInvoicePages(detail.pdfExporter, detail, detail.invoice,
                detail.getInvoiceViewModel(), detail.template, 1240, 0, 96);
        assertEquals(printed.size(), pdfPages(pdf));
        // The totals block labels its amounts and gives them their columns' width.
        View totals = ((InvoiceTemplateBuilder) detail.pdfExporter.pageBuilder).createTotalsInfo(detail, detail.invoice,
                1000, detail.template, false, true, detail.getInvoiceViewModel()).getView();
        for (String text : new String[]{"Subtotal", "118.00"}) {
            ArrayList<View> found = new ArrayList<>();
            totals.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(text, 1, found.size());
            assertTrue(text, found.get(0).getMeasuredWidth() > 100);
        }
        // Each page is as wide as the screen width the export lays it out at, so nothing is cut off.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1)
                .contains("/MediaBox [0 0 " + app().getResources().getDisplayMetrics().widthPixels + " "));
        download(detail);
        assertEquals(2, detail.invoice.getExportCount());

        // A free user's third export of the same invoice asks for the upgrade instead.
        detail.performAction(Context2.DOWNLOAD);
        Intent paywall = (Intent) new ViewModelProvider(detail).get(SecondaryViewModel.class).upgradeEvent.getValue();
        assertEquals(UpgradeToPremiumActivity.class.getName(), paywall.getComponent().getClassName());

        new unnamed.InvoiceDetailCallback(detail, 0).invoke();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(detail.isFinishing());
        assertEquals(0, rows(saved.getInvoiceId()));
        // The attachment kept for it goes with it.
        assertFalse(new File(android.net.Uri.parse(saved.getAttachments().get(0).getUriPath()).getPath()).exists());
    }

    /** West of UTC (Los Angeles), 15 March picked in the invoice header's date picker shows and saves as 15 March. */
    @Test
    public void aPickedIssueDateIsTheDayPicked() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            CreateOrEditInvoiceActivity editor = invoiceEditor();
            CreateOrEditInvoiceInfoActivity header = pickScreen(editor, R.id.cardInvoiceDetail, CreateOrEditInvoiceInfoActivity.class);
            header.findViewById(R.id.tvIssueDate).performClick();
            settle();
            // The picker gives the day picked as its UTC midnight.
            java.util.Calendar march15 = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
            march15.clear();
            march15.set(2025, java.util.Calendar.MARCH, 15);
            choose(header.getSupportFragmentManager().findFragmentByTag("date_picker"), march15.getTimeInMillis());
            assertEquals("15/03/2025", ((TextView) header.findViewById(R.id.tvIssueDate)).getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** An invoice of 12,345.67 saved from the editor shows 12,345.67 on its Invoices tab row, not 12,345.70. */
    @Test
    public void aSavedAmountKeepsItsCentsInTheInvoicesTab() {
        CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.invoice.getItems().add(item("Roof", "12345.67"));
        editor.recalculateSubTotal();
        assertEquals("12,345.67", editor.binding.tvTotalAmount.getText().toString());
        editor.saveInvoice();
        settle();

        MainActivity main = main();
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("invoices").requireView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("12,345.67", ((TextView) list.getChildAt(0).findViewById(R.id.textAmount)).getText().toString());

        // Opened from its detail's Edit and left unchanged, Back leaves without asking: the amounts read back as saved.
        list.getChildAt(0).performClick();
        settle();
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, next(main, InvoiceDetailActivity.class)).setup().get();
        waitUntil(() -> detail.binding.tvInvoiceStatus.hasOnClickListeners());
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_edit_invoice));
        settle();
        CreateOrEditInvoiceActivity unchanged = Robolectric.buildActivity(CreateOrEditInvoiceActivity.class, next(detail, CreateOrEditInvoiceActivity.class)).setup().get();
        settle();
        unchanged.onBackPressed();
        assertTrue("an unchanged invoice asked before leaving", unchanged.isFinishing());
    }
}
