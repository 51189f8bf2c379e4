/*
 * Covers the More tab's business card and how the business editors treat the stored profile.
 * storeSelected creates and selects a business through BusinessViewModel, as onboarding would. The
 * tests then drive the screens under Robolectric and hand each screen's result back to its caller
 * with receiveResult. They check the outcome through loadSettings, the More tab's views or row
 * counts. Background work is awaited by polling: waitFor until a screen finishes, settleViews for
 * a fixed time, and FromStart's settle and waitUntil. The @After hook clears every preference so
 * the paid flag set by one test does not carry over.
 */
package com.galvenix.invoiceapp.ui.business;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BusinessViewModel;
import unnamed.MoreFragment;
import unnamed.PreferenceStore2;

/** The businesses: the More tab's card edits the business in use, or lists them to switch to another. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {
    private Application app;

    /**
     * Each test starts from fresh("businesses"); the document tests below pass their own tables
     * too.
     */
    @Before
    public void reset() {
        app = app();
        fresh("businesses");
    }

    /** What the onboarding leaves: one business, selected. */
    private Business storeSelected(String name) throws InterruptedException {
        BusinessViewModel model = new BusinessViewModel(app);
        Business business = new Business();
        business.setBusinessName(name);
        // settle yields the created business, and that saved instance, not the unsaved one, is
        // marked selected so the selection names a stored row.
        Business saved = (Business) settle(model.createBusiness(business));
        model.saveSelectedBusiness(saved);
        return saved;
    }

    private static void waitFor(Activity activity) throws InterruptedException {
        // The loop polls at most 1000 times at 10 ms, so about 10 s, then returns quietly; callers
        // catch a timeout through their own assertions.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void settleViews() throws InterruptedException {
        // A fixed 60 rounds of 10 ms (about 0.6 s) lets background work post to the main looper,
        // which is then drained; no condition is checked.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theBusinessInUseIsNamedFromTheMoreTab() throws InterruptedException, IOException {
        storeSelected("");
        MoreFragment more = com.galvenix.invoiceapp.ui.more.MoreTabTest.openMoreTab();
        settleViews();
        more._binding.cardManageBusiness.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(more.requireActivity()).getNextStartedActivity();
        assertEquals(CreateBusinessActivity.class.getName(), started.getComponent().getClassName());

        CreateBusinessActivity screen = Robolectric.buildActivity(CreateBusinessActivity.class, started).setup().get();
        settleViews();
        // The logo, picked from the gallery.
        screen.findViewById(R.id.ivBusinessLogo).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = new File(app.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult runs the screen's result handling at once, so logoBitmap can be checked
        // right after.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertNotNull(screen.logoBitmap);
        ((TextView) screen.binding.etBusinessName).setText("Acme Ltd");
        ((TextView) screen.binding.etEmail).setText("acme@example.com");
        shadowOf(screen).clickMenuItem(R.id.menu_save);
        // Saving finishes the form from background work, so the test polls; if it times out, the
        // result code check below fails.
        waitFor(screen);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The form's result is returned to the More tab's activity under its own start intent, as
        // the system would on return.
        shadowOf(more.requireActivity()).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        settleViews();
        assertEquals("Acme Ltd", more._binding.nameView.getText().toString());
        // The stored email and logo show that the save reached the database, not only the tab's
        // views.
        Business stored = (Business) settle(new BusinessViewModel(app).loadSettings());
        assertEquals("acme@example.com", stored.getBusinessEmail());
        assertNotNull(stored.getBusinessLogo());
        assertNotNull(more._binding.logoView.getDrawable());
    }

    /**
     * The editors open the form on the document's copy of the business, which may be older than
     * the profile: backing out leaves the profile as it was.
     */
    @Test
    public void theFormOpenedOnADocumentsCopyKeepsTheProfile() throws InterruptedException {
        Business stored = storeSelected("Acme Ltd");
        // Every argument but the id takes its default (mask bit 0 clear).
        Business copy = new Business(stored.getBusinessId(), null, null, null, null, null, null, null, null, null, null, null,
                false, 0, null, false, false, 0L, 0L, null, null, null, null, 8388606, null);
        copy.setBusinessName("Acme (old)");
        CreateBusinessActivity screen = Robolectric.buildActivity(CreateBusinessActivity.class,
                new Intent(app, CreateBusinessActivity.class).putExtra("business", copy)).setup().get();
        settleViews();
        // Backing out without saving must leave the stored name as it was.
        screen.onBackPressed();
        settleViews();
        assertEquals("Acme Ltd", ((Business) settle(new BusinessViewModel(app).loadSettings())).getBusinessName());
    }

    @Test
    public void switchingBusinessFromTheListChangesTheMoreTab() throws InterruptedException {
        storeSelected("First");
        BusinessViewModel model = new BusinessViewModel(app);
        Business other = new Business();
        other.setBusinessName("Second");
        settle(model.createBusiness(other));

        MoreFragment more = com.galvenix.invoiceapp.ui.more.MoreTabTest.openMoreTab();
        settleViews();
        assertEquals("First", more._binding.nameView.getText().toString());
        more._binding.cardManageBusiness.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(more.requireActivity()).getNextStartedActivity();
        assertEquals(BusinessesActivity.class.getName(), started.getComponent().getClassName());

        BusinessesActivity list = Robolectric.buildActivity(BusinessesActivity.class, started).setup().get();
        settleViews();
        RecyclerView rows = (RecyclerView) list.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The selected business, First, is shown as the first row's selection.
        assertEquals(0, list.businessAdapter.selectedPosition);
        // A second business is premium: a free user is offered the upgrade, a premium one the form.
        ((android.view.View) list.binding.cardNewBusiness).performClick();
        ShadowLooper.idleMainLooper();
        // The subscription flag is unset here, because @After cleared all preferences, so the
        // new-business card leads to the upgrade screen.
        assertEquals(com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Writing the flag directly makes the user premium for the second tap.
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true).commit();
        ((android.view.View) list.binding.cardNewBusiness).performClick();
        ShadowLooper.idleMainLooper();
        Intent toNew = shadowOf(list).getNextStartedActivity();
        assertEquals(CreateBusinessActivity.class.getName(), toNew.getComponent().getClassName());
        // The form starts empty and its Save adds a business; the one in use stays as it was.
        CreateBusinessActivity form = Robolectric.buildActivity(CreateBusinessActivity.class, toNew).setup().get();
        settleViews();
        assertEquals("", ((TextView) form.binding.etBusinessName).getText().toString());
        ((TextView) form.binding.etBusinessName).setText("Third");
        shadowOf(form).clickMenuItem(R.id.menu_save);
        waitFor(form);
        // Three rows, First, Second and Third, with First still present once, so the new form
        // added a business and left the one in use alone.
        assertEquals(3, count("SELECT COUNT(*) FROM businesses"));
        assertEquals(1, count("SELECT COUNT(*) FROM businesses WHERE business_name = 'First'"));

        // Row 1 is Second; tapping it and saving finishes the list with the choice in its result
        // intent.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(list).clickMenuItem(R.id.menu_save);
        assertTrue(list.isFinishing());

        shadowOf(more.requireActivity()).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        settleViews();
        assertEquals("Second", more._binding.nameView.getText().toString());
        // The invoices tab lists the business now in use too.
        unnamed.InvoiceTemplateController invoices = (unnamed.InvoiceTemplateController)
                more.requireActivity().getSupportFragmentManager().findFragmentByTag("invoices");
        // The invoices fragment, looked up by its tag, must also hold the newly selected business.
        assertEquals("Second", invoices.business.getBusinessName());
    }

    /** The stored business is renamed on its form, as the More tab opens it. */
    private void renameTheBusiness(String name) throws InterruptedException {
        // The profile is loaded fresh and passed as the business extra, so the form edits the
        // stored row.
        Business profile = (Business) settle(new BusinessViewModel(app).loadSettings());
        CreateBusinessActivity form = Robolectric.buildActivity(CreateBusinessActivity.class,
                new Intent(app, CreateBusinessActivity.class).putExtra("business", profile)).setup().get();
        settleViews();
        ((TextView) form.binding.etBusinessName).setText(name);
        shadowOf(form).clickMenuItem(R.id.menu_save);
        waitFor(form);
    }

    /**
     * Saving an older invoice again writes back its business's last invoice number; the rest of
     * the business stays as the profile has it, not as the invoice's copy was when it was written.
     */
    @Test
    public void savingAnOlderInvoiceKeepsTheProfile() throws InterruptedException {
        // The invoice tables are emptied too, so the new invoice's number and the business's last
        // invoice number start clean.
        fresh("businesses", "invoices", "recent_invoice");
        storeSelected("Acme Ltd");
        com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity editor = invoiceEditor();
        editor.binding.btnSaveInvoice.performClick();
        settle();
        assertTrue(editor.isFinishing());
        // The saved invoice carries the business as it was at save time, still named Acme Ltd.
        com.galvenix.invoiceapp.data.models.document.Invoice saved = shadowOf(editor).getResultIntent().getParcelableExtra("invoice");

        // The rename after the save makes the invoice's copy older than the profile.
        renameTheBusiness("Acme Inc");

        // The invoice is opened in the editor again and saved.
        com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity again = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity.class,
                new Intent(app, com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity.class).putExtra("invoice", saved)).setup().get();
        settle();
        again.binding.btnSaveInvoice.performClick();
        settle();
        assertTrue(again.isFinishing());
        Business stored = (Business) settle(new BusinessViewModel(app).loadSettings());
        // Re-saving must not write the invoice's older name back over the rename.
        assertEquals("Acme Inc", stored.getBusinessName());
        // The one field re-saving does write back is the last invoice number, set to this
        // invoice's number.
        assertEquals(saved.getInvoiceDetail().getNumber(), stored.getLastInvoiceNumber());
    }

    /** As the invoice above: saving an older estimate again keeps the profile's name. */
    @Test
    public void savingAnOlderEstimateKeepsTheProfile() throws InterruptedException {
        fresh("businesses", "estimates");
        storeSelected("Acme Ltd");
        com.galvenix.invoiceapp.ui.home.MainActivity main = main();
        main.binding.bottomNav.tabEstimates.performClick();
        settle();
        main.binding.btnNew.performClick();
        settle();
        com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity editor =
                nextScreen(main, com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity.class);
        // The wait lasts until numbering has given the estimate its EST prefix, so the save below
        // has a number to write back.
        waitUntil(() -> editor.estimate.getEstimateDetail().getNumber().startsWith("EST"));
        editor.binding.btnSaveEstimate.performClick();
        waitUntil(editor::isFinishing);
        com.galvenix.invoiceapp.data.models.document.Estimate saved = shadowOf(editor).getResultIntent().getParcelableExtra("estimate");

        renameTheBusiness("Acme Inc");

        com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity again = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity.class,
                new Intent(app, com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity.class).putExtra("estimate", saved)).setup().get();
        settle();
        again.binding.btnSaveEstimate.performClick();
        waitUntil(again::isFinishing);
        Business stored = (Business) settle(new BusinessViewModel(app).loadSettings());
        assertEquals("Acme Inc", stored.getBusinessName());
        assertEquals(saved.getEstimateDetail().getNumber(), stored.getLastEstimateNumber());
    }

    /**
     * As the invoice and estimate editors: an older delivery note opened again keeps the business
     * it was written with, and saving it writes back only its last number, not the older name.
     */
    @Test
    public void savingAnOlderDeliveryNoteKeepsItsCopyAndTheProfile() throws InterruptedException {
        fresh("businesses", "delivery_notes", "recent_delivery_note");
        storeSelected("Acme Ltd");
        MoreFragment more = com.galvenix.invoiceapp.ui.more.MoreTabTest.openMoreTab();
        more.requireView().findViewById(R.id.cardDeliveryNotes).performClick();
        settle();
        com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity notes = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity.class,
                next(more.requireActivity(), com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity.class)).setup().get();
        settle();
        notes.findViewById(R.id.btnNew).performClick();
        settle();
        com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity editor = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity.class,
                next(notes, com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity.class)).setup().get();
        // As with estimates, saving waits until the number carries the DLN prefix.
        waitUntil(() -> editor.deliveryNote.getDeliveryNoteDetail().getNumber().startsWith("DLN"));
        editor.binding.btnSave.performClick();
        waitUntil(editor::isFinishing);
        com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote saved = shadowOf(editor).getResultIntent().getParcelableExtra("delivery_note");

        renameTheBusiness("Acme Inc");

        com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity again = Robolectric.buildActivity(
                com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity.class,
                new Intent(app, com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity.class).putExtra("delivery_note", saved)).setup().get();
        settle();
        // The reopened note still shows its own copy's business name, not the profile's rename.
        assertEquals("Acme Ltd", again.binding.tvBusinessDetail.getText().toString());
        again.binding.btnSave.performClick();
        waitUntil(again::isFinishing);
        Business stored = (Business) settle(new BusinessViewModel(app).loadSettings());
        assertEquals("Acme Inc", stored.getBusinessName());
        assertEquals(saved.getDeliveryNoteDetail().getNumber(), stored.getLastDeliveryNoteNumber());
    }

    @After
    public void dropThePaidState() {
        PreferenceStore2.getInstance(app).prefs.edit().clear().commit();
    }
}
