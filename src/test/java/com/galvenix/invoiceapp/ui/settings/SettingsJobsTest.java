/*
 * Robolectric tests that drive the settings screens and then read back what was stored. Each
 * settings test first goes through settingsOfANewBusiness: it creates and selects a business,
 * opens the More tab, taps its settings card and builds SettingsActivity from the intent that
 * click queued. Most choices go through pick, which opens a card's dialog, taps a row and presses
 * Save. The stored result is then read through a new BusinessViewModel or SettingsViewModel built
 * on the shared app, not through the screen that saved it. The last test builds the advanced
 * settings screen on its own.
 */
package com.galvenix.invoiceapp.ui.settings;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.more.MoreTabTest;

import org.junit.Before;
import com.galvenix.invoiceapp.data.models.commons.DataFormat;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyInfo;
import com.galvenix.invoiceapp.data.models.businessdata.CurrencyListSingleton;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BusinessViewModel;
import unnamed.MoreFragment;
import unnamed.SettingsViewModel;

/** Settings from the More tab: a format picked is stored on the business; advanced settings' default status. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Reassigned before every test; each view model here is built on it, so they read what the
     * screens under test stored.
     */
    private Application app;

    @Before
    public void reset() {
        app = app();
        fresh("businesses");
    }

    /**
     * A dialog's RecyclerView has no view holders until it is measured and laid out, and
     * findViewHolderForAdapterPosition returns null for a position with no holder. The 1000 by
     * 3000 layout leaves room for the rows a test taps; a position outside it would fail with a
     * NullPointerException on itemView.
     */
    private static View row(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that returns the first CheckBox found, or null. A view that is neither a
     * CheckBox nor a ViewGroup fails the loop test at once and returns null.
     */
    private static android.widget.CheckBox checkBox(View view) {
        if (view instanceof android.widget.CheckBox) {
            return (android.widget.CheckBox) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.CheckBox found = checkBox(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A new business in use, and its settings screen opened from the More tab. */
    private SettingsActivity settingsOfANewBusiness() throws InterruptedException {
        BusinessViewModel model = new BusinessViewModel(app);
        Business business = new Business();
        business.setBusinessName("Acme");
        // The business that settle hands back from createBusiness is the one saved as selected, so
        // the settings screen opens on it.
        model.saveSelectedBusiness((Business) settle(model.createBusiness(business)));

        MoreFragment more = MoreTabTest.openMoreTab();
        settle();
        more._binding.cardSettings.performClick();
        // The click only queues the intent; taking it here and checking its target class comes
        // before the screen is built from it.
        Intent started = shadowOf(more.requireActivity()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent so any extras reach the screen; setup runs it through
        // create, start and resume.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        settle();
        return settings;
    }

    @Test
    public void aDateFormatPickedInSettingsIsStoredOnTheBusiness() throws InterruptedException {
        SettingsActivity settings = settingsOfANewBusiness();
        // Change business: the business in use renamed through its row's edit, then Back on the list
        // (no switch). Settings shows the new name, and the format saved below keeps it.
        settings.binding.cardChangeBusiness.performClick();
        // The same intent is used twice: to build the list screen, and to hand its result back to
        // settings further down.
        Intent toList = next(settings, com.galvenix.invoiceapp.ui.business.BusinessesActivity.class);
        com.galvenix.invoiceapp.ui.business.BusinessesActivity list =
                Robolectric.buildActivity(com.galvenix.invoiceapp.ui.business.BusinessesActivity.class, toList).setup().get();
        settle();
        RecyclerView businesses = (RecyclerView) list.binding.recyclerView;
        businesses.measure(0, 0);
        // Laid out so the holder for position 0 exists before its edit button is tapped.
        businesses.layout(0, 0, 1000, 2000);
        businesses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnEdit).performClick();
        com.galvenix.invoiceapp.ui.business.CreateBusinessActivity form = nextScreen(list, com.galvenix.invoiceapp.ui.business.CreateBusinessActivity.class);
        ((android.widget.TextView) form.binding.etBusinessName).setText("Acme Ltd");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        // The form finishes once its save is done, so waiting on isFinishing orders the rename
        // before Back.
        waitUntil(form::isFinishing);
        list.onBackPressed();
        // Robolectric does not route a finished screen's result to its caller, so RESULT_CANCELED
        // with no data is delivered to settings by hand.
        shadowOf(settings).receiveResult(toList, android.app.Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("Acme Ltd", settings.binding.tvBusinessName.getText().toString());

        String before = settings.binding.tvDateFormat.getText().toString();
        pick(settings.binding.cardDateFormat, 2);
        // Row 2 must show a different format from the default, or this test could not tell a saved
        // pick from none.
        assertNotEquals(before, settings.binding.tvDateFormat.getText().toString());
        Business stored = (Business) settle(new BusinessViewModel(app).loadSettings());
        // The tapped row's position is what gets stored: row 2 gives getDateFormat() == 2.
        assertEquals(2, stored.getCurrencyInfo().getDateFormat());
        assertEquals("Acme Ltd", stored.getBusinessName());
        // A saved change sets RESULT_OK on settings.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(settings).getResultCode());

        settings.binding.cardAdvanceSettings.performClick();
        // The advanced card is only checked for the screen it starts; that screen is tested on its
        // own at the end.
        Intent advanced = shadowOf(settings).getNextStartedActivity();
        assertEquals(AdvanceSettingsActivity.class.getName(), advanced.getComponent().getClassName());
    }

    /** Opens a row's picker, chooses its row at position and saves. */
    private static void pick(View card, int position) {
        card.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Row taps mark the choice only; nothing is kept until Save below.
        row(picker, position).performClick();
        picker.findViewById(R.id.btnSave).performClick();
        settle();
    }

    /** The last number format the picker offers groups with spaces (1 000 000,00), unlike the one above it (1000000,00). */
    @Test
    public void theLastNumberFormatGroupsWithSpaces() throws InterruptedException {
        SettingsActivity settings = settingsOfANewBusiness();
        // Position 5 is the sixth row, which the comment above names as the last format.
        pick(settings.binding.cardNumberFormat, 5);
        assertEquals("1 000 000,00", settings.binding.tvNumberFormat.getText().toString());
    }

    /** The list style row stores the row style and the payment method choice that the lists read. */
    @Test
    public void theListStyleRowStoresItsChoices() throws InterruptedException {
        SettingsActivity settings = settingsOfANewBusiness();
        settings.findViewById(R.id.cardInvoiceListStyle).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView styles = picker.getListView();
        // performItemClick needs a row view, so the adapter builds one for position 1; position
        // and id are both 1.
        styles.performItemClick(styles.getAdapter().getView(1, null, styles), 1, 1);
        // The dialog's checkbox is reached by searching its whole window, starting at the decor
        // view.
        checkBox(picker.getWindow().getDecorView()).setChecked(true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // A new view model, so the values asserted come from storage and not from the dialog or
        // screen.
        SettingsViewModel stored = new SettingsViewModel(app);
        assertEquals(1, stored.getInvoiceListType());
        assertTrue(stored.isPaymentMethodInList());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /** The invoice language and currency are stored on the business; the app language after the restart question. */
    @Test
    public void languageAndCurrencyRowsStoreTheirChoice() throws InterruptedException {
        SettingsActivity settings = settingsOfANewBusiness();
        // Entry 0 of the language formats is expected to match row 0 of the picker; its pattern is
        // the code stored for the language.
        DataFormat english = settings.getSettingsViewModel().buildLanguageFormats().get(0);
        pick(settings.binding.cardInvoiceLanguage, 0);
        assertEquals(english.getFormatDisplay(), settings.binding.tvInvoiceLanguage.getText().toString());

        // On a later start no screen has read the shared currency list yet.
        CurrencyListSingleton.getInstance().setCurrencyList(new java.util.ArrayList<>());
        settings.binding.cardCurrency.performClick();
        ListView currencies = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The new business's own currency (the default) is the one ticked.
        assertEquals("USD", CurrencyListSingleton.getInstance().getCurrencyList().get(currencies.getCheckedItemPosition()).getCurrencyCode());
        currencies.performItemClick(currencies.getAdapter().getView(3, null, currencies), 3, 3);
        settle();
        // Read after settle from the same shared list, so it is the currency behind row 3, the
        // fourth.
        CurrencyInfo fourth = CurrencyListSingleton.getInstance().getCurrencyList().get(3);
        Business stored = (Business) settle(new BusinessViewModel(app).loadSettings());
        assertEquals(english.getFormatPattern(), stored.getLanguageInfo().getLanguageCode());
        assertEquals(fourth.getCurrencyCode(), stored.getCurrencyInfo().getCurrencyCode());

        settings.binding.cardAppLanguage.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        row(picker, 0).performClick();
        // Save on the app language picker opens a second dialog, the restart question, and only
        // its positive button stores the language.
        picker.findViewById(R.id.btnSave).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(english.getFormatPattern(), new SettingsViewModel(app).getAppLanguageCode());
        // Idling the main looper for 100 ms lets any delayed work posted after the answer run, so
        // the restart intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    /** A subscriber's attachments go in the PDF, as pages after the invoice's, while the switch is on. */
    @Test
    public void theAttachmentSwitchDecidesWhetherAttachmentsGoInThePdf() throws Exception {
        // Set by the test only: attachments in the PDF are for subscribers.
        unnamed.PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true).commit();
        SettingsActivity settings = settingsOfANewBusiness();
        // A real 4 by 4 PNG in the cache dir, so the attachment's file URI points at a readable
        // image.
        java.io.File image = new java.io.File(app.getCacheDir(), "attached.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Invoice invoice = new Invoice();
        invoice.setAttachments(new java.util.ArrayList<>(java.util.Arrays.asList(
                new com.galvenix.invoiceapp.data.models.document.Attachment(android.net.Uri.fromFile(image).toString(), "attached.png"))));
        // pages[0] counts pages with the switch off and pages[1] with it on.
        int[] pages = new int[2];
        for (int on = 0; on < 2; on++) {
            settings.binding.switchIncludeAttachmentInPdf.setChecked(on == 1);
            // A new printer and template builder on each pass, built after the switch is set, so
            // each count sees that pass's switch state.
            unnamed.InvoicePrinter printer = new unnamed.InvoicePrinter(new unnamed.InvoiceTemplateBuilder(settings), settings);
            pages[on] = unnamed.InvoicePrinter.buildDocumentPages(printer, settings, invoice, new unnamed.AmountFormatter(),
                    new com.galvenix.invoiceapp.data.models.templatedata.Template(), 1240, 1754, 0).size();
        }
        // The message shows both counts if the one with attachments is not larger.
        assertTrue(pages[0] + " pages without, " + pages[1] + " with", pages[1] > pages[0]);
    }

    /** Default due terms None: a new invoice has no due date, so its detail screen does not call it overdue. */
    @Test
    public void noneAsDefaultDueTermsGivesNewInvoicesNoDueDate() throws InterruptedException {
        SettingsActivity settings = settingsOfANewBusiness();
        // The nine terms leave the picker's Save and Cancel buttons room to be tapped.
        settings.binding.cardDueTerms.performClick();
        // The looper must run before the dialog's buttons have their height; a height of 0 would
        // mean they cannot be seen or tapped.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.findViewById(R.id.btnSave).getHeight() > 0 && terms.findViewById(R.id.btnCancel).getHeight() > 0);
        // Dismissed so that pick's getLatestDialog finds the dialog it opens, not this one.
        terms.dismiss();
        // Row 0 of the due terms is None, as the assertion on the shown text confirms.
        pick(settings.binding.cardDueTerms, 0);
        assertEquals(settings.getString(R.string.text_none), settings.binding.tvDueTerms.getText().toString());

        com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.invoice.getItems().add(item("Pen", "50"));
        // The subtotal is recalculated after the item is added and before the invoice is saved.
        editor.recalculateSubTotal();
        editor.saveInvoice();
        settle();
        Invoice saved = shadowOf(editor).getResultIntent().getParcelableExtra("invoice");
        // A new invoice made under None as default terms has -1 due days.
        assertEquals(-1, saved.getInvoiceDetail().getDueDays());
        com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity detail = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity.class,
                new Intent(app, com.galvenix.invoiceapp.ui.document.invoices.InvoiceDetailActivity.class).putExtra("invoice", saved)).setup().get();
        // The texts are read only after the status view has a click listener, as a sign that the
        // detail screen has finished loading.
        waitUntil(() -> detail.binding.tvInvoiceStatus.hasOnClickListeners());
        assertEquals(detail.getString(R.string.text_no_due_date), detail.binding.tvDueIn.getText().toString());
        assertEquals(detail.getString(R.string.text_unpaid), ((android.widget.TextView) detail.binding.tvInvoiceStatus).getText().toString());
    }

    @Test
    public void paidBecomesTheDefaultStatusAfterConfirmingAndResetGoesBack() {
        // Built without an intent; it starts from the stored default status.
        AdvanceSettingsActivity screen = Robolectric.buildActivity(AdvanceSettingsActivity.class).setup().get();
        View statusText = screen.findViewById(R.id.tvInvoiceDefaultStatus);
        // The reset button shows only with its row.
        View reset = screen.findViewById(R.id.btnResetDefault);
        assertEquals(screen.getString(R.string.text_unpaid), ((android.widget.TextView) statusText).getText().toString());
        // Unpaid is the default at the start, and the reset button is not shown.
        assertFalse(reset.isShown());

        screen.findViewById(R.id.cardMarkAsDefault).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the default unchanged, so reset stays hidden.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reset.isShown());

        screen.findViewById(R.id.cardMarkAsDefault).performClick();
        confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button makes Paid the default: the text, the reset button and the
        // stored status all change.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.text_paid), ((android.widget.TextView) statusText).getText().toString());
        assertTrue(reset.isShown());
        assertEquals(Invoice.InvoiceStatus.PAID, new SettingsViewModel(app).getDefaultInvoiceStatus());

        // The reset works with no dialog: its effect is asserted at once, without idling the
        // looper.
        reset.performClick();
        assertEquals(screen.getString(R.string.text_unpaid), ((android.widget.TextView) statusText).getText().toString());
        assertEquals(Invoice.InvoiceStatus.UNPAID, new SettingsViewModel(app).getDefaultInvoiceStatus());
    }
}
