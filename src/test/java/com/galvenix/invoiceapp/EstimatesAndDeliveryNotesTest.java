/*
 * Robolectric tests of the estimate and delivery note screens. The first test goes in from the
 * launcher through FromStart.start, with preferences cleared except the onboarding flag. It checks
 * that the add button on the Estimates tab opens the estimate editor until the free-estimate
 * counter in preferences reaches three, and that it then raises an upgrade event instead. The
 * other tests build one screen directly and check its state: the estimate total and rows, the
 * delivery list's default filter, a new delivery note's status toggle, the number sequence and the
 * free counter bumped on save.
 */
package com.galvenix.invoiceapp;

import static com.galvenix.invoiceapp.FromStart.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.commons.DocType;
import com.galvenix.invoiceapp.data.models.document.Estimate;
import com.galvenix.invoiceapp.data.models.document.Invoice;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.delivery.CreateOrEditDeliveryNoteActivity;
import com.galvenix.invoiceapp.ui.document.delivery.DeliveryNotesActivity;
import com.galvenix.invoiceapp.ui.document.estimates.CreateOrEditEstimateActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import unnamed.SettingsViewModel;

/** Estimates and delivery notes: the editors, the conversion and the free limits. */
@RunWith(RobolectricTestRunner.class)
public class EstimatesAndDeliveryNotesTest {

    @Test
    public void newEstimateFromTheStartOpensTheEditorUntilTheFreeLimit() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = unnamed.PreferenceStore2.getInstance(app).prefs;
        // Clearing drops counters and settings left by earlier runs in this process; the
        // onboarding flag is put back so the start counts as past onboarding, as FromStart.fresh
        // does.
        prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        MainActivity main = com.galvenix.invoiceapp.FromStart.start();
        main.binding.bottomNav.tabEstimates.performClick();
        main.binding.btnNew.performClick();
        ShadowLooper.idleMainLooper();
        // The start may have opened other screens first, so those intents are passed over until
        // the estimate editor's is found; the loop ends on null if it never was.
        Intent editor = shadowOf(main).getNextStartedActivity();
        while (editor != null && !CreateOrEditEstimateActivity.class.getName().equals(editor.getComponent().getClassName())) {
            editor = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(editor);

        // Three free estimates made: the add button asks for premium instead.
        prefs.edit().putInt("free_estimates_created", 3).commit();
        main.binding.btnNew.performClick();
        ShadowLooper.idleMainLooper();
        // The paywall is read as an Intent from the upgradeEvent of the SecondaryViewModel held by
        // main, not from the started activities.
        Intent paywall = (Intent) new androidx.lifecycle.ViewModelProvider(main).get(unnamed.SecondaryViewModel.class).upgradeEvent.getValue();
        assertEquals(UpgradeToPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    }

    @Test
    public void estimateEditorTotalsItems() {
        Estimate estimate = new Estimate();
        estimate.getItems().add(item("Desk", "40"));
        estimate.getItems().add(item("Chair", "60"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateOrEditEstimateActivity.class)
                .putExtra("estimate", estimate);
        CreateOrEditEstimateActivity activity = Robolectric.buildActivity(CreateOrEditEstimateActivity.class, intent).setup().get();
        // The total is recomputed before the check, which expects 40 + 60 = 100.
        activity.updateSubtotal();
        // compareTo is used rather than equals, so a total of 100.00 still matches 100;
        // BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("100").compareTo(activity.estimate.getTotalAmount()));
        // The item list shows both lines, the first not stretched over the whole list.
        com.galvenix.invoiceapp.FromStart.waitUntil(() -> activity.adapterEstimateItems.getItemCount() == 2);
        // One more idle lets the RecyclerView lay out the rows the adapter now reports.
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView lines = activity.binding.recyclerViewItems;
        assertEquals(2, lines.getChildCount());
        // Row 1 reads Chair, so the rows keep the order the items were added in.
        assertEquals("Chair", ((TextView) lines.getChildAt(1).findViewById(R.id.tvItemName)).getText().toString());
    }

    @Test
    public void deliveryNotesListShowsItsTabs() {
        DeliveryNotesActivity activity = Robolectric.buildActivity(DeliveryNotesActivity.class).setup().get();
        // With no intent extras the list opens on the All filter, both as the selected button and
        // as the remembered id.
        assertTrue(activity.findViewById(R.id.btnFilterAll).isSelected());
        assertEquals(R.id.btnFilterAll, activity.selectedFilterId);
    }

    @Test
    public void deliveryNoteEditorStartsANewNote() {
        CreateOrEditDeliveryNoteActivity activity = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class).setup().get();
        // Built with no intent, the editor is for a new note, whose status starts PENDING; one tap
        // on the status card turns it to DELIVERED and updates the label's text.
        assertFalse(activity.isEditMode);
        assertEquals(DeliveryNote.DeliveryStatus.PENDING, activity.deliveryNote.getDeliveryStatus());
        activity.findViewById(R.id.cardDeliveryStatus).performClick();
        assertEquals(DeliveryNote.DeliveryStatus.DELIVERED, activity.deliveryNote.getDeliveryStatus());
        assertEquals(activity.getString(R.string.text_delivered), ((TextView) activity.findViewById(R.id.tvDeliveryStatus)).getText().toString());
    }

    @Test
    public void deliveryNoteNumbersCountUp() {
        // The number keeps its zero padding when the digits fit (00041 to 00042) and grows past it
        // when they run over (99 to 100).
        assertEquals("DLN00042", unnamed.ResultCallback.nextNumber("DLN00041", "DLN"));
        assertEquals("DLN100", unnamed.ResultCallback.nextNumber("DLN99", "DLN"));
    }

    @Test
    public void freeDeliveryNoteIsCountedOnSave() {
        CreateOrEditDeliveryNoteActivity activity = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class).setup().get();
        // The handler is invoked with 7 as the saved id: the note takes that id, and the free
        // delivery note counter in preferences reads 1.
        new unnamed.DeliveryNoteResultHandler2(activity, 12).invoke(7L);
        assertEquals(7L, activity.deliveryNote.getDeliveryNoteId());
        assertEquals(1, activity.getViewModel().preferences.prefs.getInt("free_delivery_note_created", 0));
    }
}
