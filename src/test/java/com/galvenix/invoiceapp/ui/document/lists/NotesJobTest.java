/*
 * Checks the notes flow end to end: a note is written on the notes list screen reached from
 * Settings, stored as one row and shown as one row, then picked as the first entry from the
 * invoice editor's notes pick screen and held on the invoice with the same text.
 */
package com.galvenix.invoiceapp.ui.document.lists;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvenix.invoiceapp.data.models.document.NoteItem;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.document.invoices.CreateOrEditInvoiceActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesActivity;
import com.galvenix.invoiceapp.ui.document.note.NotesSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Notes: written on their list screen (Settings), picked into an invoice. */
@RunWith(RobolectricTestRunner.class)
public class NotesJobTest {
    @Before
    public void afterOnboarding() {
        fresh("notes");
    }

    @Test
    public void noteWrittenInSettingsIsPickedIntoAnInvoice() {
        // Writes the text through the list screen's add flow and returns that screen, so its list
        // can be inspected.
        NotesActivity notes = addToListScreen(R.id.cardNote, NotesActivity.class, "Thank you for your business");
        assertEquals(1, rows("notes"));
        assertEquals(1, notes.binding.recyclerView.getChildCount());

        CreateOrEditInvoiceActivity editor = pickFirstIntoInvoice(R.id.cardNotes, NotesSelectActivity.class);
        // The invoice's note list is read untyped, hence the cast; the first entry must be the
        // note written above.
        NoteItem picked = (NoteItem) editor.invoice.getNoteList().get(0);
        assertEquals("Thank you for your business", picked.getNote());
    }
}
