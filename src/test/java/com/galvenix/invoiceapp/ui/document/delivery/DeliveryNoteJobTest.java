package com.galvenix.invoiceapp.ui.document.delivery;

import static com.galvenix.invoiceapp.FromStart.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowDialog;

import com.galvenix.invoiceapp.data.models.clientitem.Item;
import com.galvenix.invoiceapp.data.models.document.delivery.DeliveryNote;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.galvenix.invoiceapp.ui.document.preview.PreviewActivity;
import com.galvenix.invoiceapp.ui.home.MainActivity;
import com.galvenix.invoiceapp.ui.items.CreateOrEditItemActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import java.math.BigDecimal;

import org.junit.Before;
import com.galvenix.invoiceapp.ui.archive.ArchiveActivity;
import com.galvenix.invoiceapp.data.models.templatedata.Template;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDatabase;
import unnamed.PreferenceStore2;
import unnamed.SecondaryViewModel;

/**
 * The delivery note jobs from the app's start: More opens the delivery notes list, whose add
 * button opens the editor; the note takes an item and a new header and is saved and listed; its
 * row opens the detail screen, which sends, prints and shares it (two free exports).
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryNoteJobTest {

    @Before
    public void afterOnboarding() {
        fresh("delivery_notes", "recent_delivery_note", "my_templates");
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** From the start: More, the delivery notes card. */
    private static DeliveryNotesActivity openNotes() throws InterruptedException {
        MainActivity main = start();
        main.binding.bottomNav.tabMore.performClick();
        settle();
        Fragment more = main.getSupportFragmentManager().findFragmentByTag("more");
        more.getView().findViewById(R.id.cardDeliveryNotes).performClick();
        settle();
        DeliveryNotesActivity notes = Robolectric.buildActivity(DeliveryNotesActivity.class, next(main, DeliveryNotesActivity.class)).setup().get();
        settle();
        return notes;
    }

    /** The list's add button: a new note's editor. */
    private static CreateOrEditDeliveryNoteActivity newNote(DeliveryNotesActivity notes) throws InterruptedException {
        notes.findViewById(R.id.btnNew).performClick();
        settle();
        Intent toEditor = next(notes, CreateOrEditDeliveryNoteActivity.class);
        CreateOrEditDeliveryNoteActivity editor = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class, toEditor).setup().get();
        waitUntil(() -> editor.deliveryNote.getDeliveryNoteDetail().getNumber().startsWith("DLN"));
        return editor;
    }

    /** From the start: More, the delivery notes card, then a new note with an item and a header, saved. */
    private static DeliveryNotesActivity createNote() throws InterruptedException {
        DeliveryNotesActivity notes = openNotes();
        CreateOrEditDeliveryNoteActivity editor = newNote(notes);

        // No item is saved yet, so Add item opens the new item's form.
        editor.binding.btnAddItem.performClick();
        settle();
        Intent toItem = shadowOf(editor).getNextStartedActivity();
        assertEquals(CreateOrEditItemActivity.class.getName(), toItem.getComponent().getClassName());
        Item boxes = new Item();
        boxes.setItemName("Boxes");
        boxes.setItemQuantity(new BigDecimal("3"));
        shadowOf(editor).receiveResult(toItem, Activity.RESULT_OK, new Intent().putExtra("item", boxes));
        settle();
        assertEquals(1, editor.deliveryNote.getItems().size());

        editor.binding.cardDeliveryNoteDetail.performClick();
        settle();
        Intent toInfo = next(editor, CreateOrEditDlNoteInfoActivity.class);
        CreateOrEditDlNoteInfoActivity info = Robolectric.buildActivity(CreateOrEditDlNoteInfoActivity.class, toInfo).setup().get();
        settle();
        info.binding.poNumber.setText("PO-9");
        info.binding.dlNoteTitle.setText("Packing slip");
        shadowOf(info).clickMenuItem(R.id.menu_save);
        assertTrue(info.isFinishing());
        shadowOf(editor).receiveResult(toInfo, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        settle();
        assertEquals("PO-9", editor.deliveryNote.getDeliveryNoteDetail().getPoNumber());

        // The language card's picker: the picked language is the note's, and the card shows it.
        editor.binding.cardLanguage.performClick();
        settle();
        pickInDialog(0);
        assertEquals(editor.languages.get(0).getFormatPattern(), editor.deliveryNote.getBusinessInfo().getLanguageInfo().getLanguageCode());
        assertEquals(editor.languages.get(0).getFormatDisplay(), editor.binding.tvLanguage.getText().toString());

        editor.binding.btnSave.performClick();
        waitUntil(editor::isFinishing);
        shadowOf(notes).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        settle();
        return notes;
    }

    /** After an older note is saved again, a new note's number is one no note has; its header refuses a taken number. */
    @Test
    public void aNewNoteSkipsTheNumbersTakenAfterAnOlderOneIsSavedAgain() throws Exception {
        DeliveryNotesActivity notes = openNotes();
        // Before the first note the hint shows; a finger on the (empty) list opens no editor.
        assertEquals(View.VISIBLE, notes.findViewById(R.id.flFloatingHint).getVisibility());
        tapCentre(notes, notes.findViewById(R.id.recyclerView));
        settle();
        assertFalse(String.valueOf(shadowOf(notes).peekNextStartedActivity()).contains(CreateOrEditDeliveryNoteActivity.class.getName()));
        DeliveryNote[] saved = new DeliveryNote[2];
        for (int i = 0; i < 2; i++) {
            CreateOrEditDeliveryNoteActivity editor = newNote(notes);
            editor.binding.btnSave.performClick();
            waitUntil(editor::isFinishing);
            saved[i] = shadowOf(editor).getResultIntent().getParcelableExtra("delivery_note");
        }
        CreateOrEditDeliveryNoteActivity edit = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class,
                new Intent(app(), CreateOrEditDeliveryNoteActivity.class).putExtra("delivery_note", saved[0])).setup().get();
        settle();
        edit.binding.btnSave.performClick();
        waitUntil(edit::isFinishing);

        CreateOrEditDeliveryNoteActivity third = newNote(notes);
        String number = third.deliveryNote.getDeliveryNoteDetail().getNumber();
        assertEquals("no note has " + number, 0, count("SELECT COUNT(*) FROM delivery_notes WHERE delivery_note_number = '" + number + "'"));

        // Its header refuses a number another note has, as the invoice and estimate headers do.
        third.binding.cardDeliveryNoteDetail.performClick();
        settle();
        CreateOrEditDlNoteInfoActivity info = Robolectric.buildActivity(CreateOrEditDlNoteInfoActivity.class, next(third, CreateOrEditDlNoteInfoActivity.class)).setup().get();
        settle();
        info.binding.numberField.setText(saved[0].getDeliveryNoteDetail().getNumber());
        shadowOf(info).clickMenuItem(R.id.menu_save);
        settle();
        assertEquals(info.getString(R.string.text_number_exists), String.valueOf(info.binding.numberField.getError()));
        assertFalse(info.isFinishing());
        info.binding.numberField.setText("DLN00900");
        shadowOf(info).clickMenuItem(R.id.menu_save);
        settle();
        assertTrue(info.isFinishing());
    }

    /** The signature picker saved with none chosen leaves the note without a signature. */
    @Test
    public void theSignaturePickerSavedWithNoneChosenLeavesNoSignature() throws Exception {
        CreateOrEditDeliveryNoteActivity editor = newNote(openNotes());
        Activity pick = pickScreen(editor, R.id.cardSignature, com.galvenix.invoiceapp.ui.document.signature.SignaturesSelectActivity.class);
        assertTrue(shadowOf(pick).clickMenuItem(R.id.menu_save));
        handBack(editor, pick);
        org.junit.Assert.assertNull(editor.deliveryNote.getSignature());
    }

    /** A photo taken for the note is saved into the folder backups carry, so it comes back with a restore. */
    @Test
    public void anAttachmentIsKeptWhereBackupsCarryIt() throws Exception {
        CreateOrEditDeliveryNoteActivity editor = newNote(openNotes());
        // Add attachment asks for the source, as the other editors do; Take photo opens the camera.
        editor.binding.cardAddAttachment.performClick();
        settle();
        java.util.ArrayList<View> takePhoto = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(takePhoto, editor.getString(R.string.take_photo), View.FIND_VIEWS_WITH_TEXT);
        takePhoto.get(0).performClick();
        settle();
        Intent camera = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes the photo where it was asked to.
        try (java.io.OutputStream photo = app().getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            photo.write(new byte[]{4, 5, 6});
        }
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        settle();
        editor.binding.btnSave.performClick();
        waitUntil(editor::isFinishing);
        String stored = AppDatabase.getInstance(app()).getReadableDatabase()
                .compileStatement("SELECT attachments FROM delivery_notes").simpleQueryForString();
        java.io.File kept = new java.io.File(android.net.Uri.parse(new com.google.gson.JsonParser().parse(stored)
                .getAsJsonArray().get(0).getAsJsonObject().get("uriPath").getAsString()).getPath());
        assertTrue(kept.getPath(), kept.getPath().startsWith(
                com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager.attachedFilesDir(app()).getPath()));
        org.junit.Assert.assertArrayEquals(new byte[]{4, 5, 6}, java.nio.file.Files.readAllBytes(kept.toPath()));
    }

    @Test
    public void createFromMoreWithItemAndHeaderIsSavedAndListed() throws Exception {
        DeliveryNotesActivity notes = createNote();
        assertEquals(1, count("SELECT COUNT(*) FROM delivery_notes"));
        assertEquals(1, PreferenceStore2.getInstance(app()).prefs.getInt("free_delivery_note_created", 0));
        android.database.sqlite.SQLiteDatabase db = AppDatabase.getInstance(app()).getWritableDatabase();
        android.content.ContentValues copy = new android.content.ContentValues();
        try (android.database.Cursor stored = db.rawQuery("SELECT * FROM delivery_notes", null)) {
            stored.moveToFirst();
            android.database.DatabaseUtils.cursorRowToContentValues(stored, copy);
        }
        copy.remove("delivery_note_id");
        // With that note gone, a new note still takes its title, from the business's recent note.
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("DELETE FROM delivery_notes");
        CreateOrEditDeliveryNoteActivity next = newNote(notes);
        assertEquals("Packing slip", next.deliveryNote.getDeliveryNoteDetail().getTitle());
        // No client is saved yet, so Bill To opens the new client's form, whose client the note takes.
        CreateOrEditClientActivity client = pickScreen(next, R.id.cardBillTo, CreateOrEditClientActivity.class);
        client.binding.clientName.setText("Ada Lovelace");
        shadowOf(client).clickMenuItem(R.id.menu_save);
        settle();
        handBack(next, client);
        assertEquals("Ada Lovelace", next.deliveryNote.getClientInfo().getClientName());
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The sort dialog names its orders.
        shadowOf(notes).clickMenuItem(R.id.action_sort);
        android.widget.ListView orders = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        assertEquals(notes.getString(R.string.text_issue_date_asc), orders.getAdapter().getItem(0).toString());
        // By number, ascending (the third order), case aside: of two copies of the note, dln00000 comes before DLN00001.
        for (String number : new String[]{"DLN00001", "dln00000"}) {
            copy.put("delivery_note_number", number);
            db.insertOrThrow("delivery_notes", null, copy);
        }
        orders.performItemClick(orders.getAdapter().getView(2, null, orders), 2, 2);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("dln00000", notes.adapter.getItem(0).getDeliveryNoteDetail().getNumber());
        assertEquals("DLN00001", notes.adapter.getItem(1).getDeliveryNoteDetail().getNumber());
    }

    @Test
    public void detailSendsPrintsAndSharesTwiceFree() throws Exception {
        DeliveryNotesActivity notes = createNote();
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        settle();
        DeliveryNoteDetailActivity detail = Robolectric.buildActivity(DeliveryNoteDetailActivity.class,
                next(notes, DeliveryNoteDetailActivity.class)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.btnSend).hasOnClickListeners());
        assertEquals("1 " + detail.getString(R.string.text_items), ((TextView) detail.findViewById(R.id.tvTotalItems)).getText().toString());

        // Send: the share sheet opens on the note's exported PDF, which uses one of its free exports, as the row's Send does.
        detail.findViewById(R.id.btnSend).performClick();
        settle();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(1, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals(1, detail.deliveryNote.getExportCount());

        // The page card opens the preview, on the note as an invoice-shaped document.
        detail.findViewById(R.id.llTemplatePage).performClick();
        settle();
        Intent toPreview = next(detail, PreviewActivity.class);
        assertNotNull(toPreview.getParcelableExtra("invoice"));
        // A customized template tapped there and saved is the note's from then on.
        Template picked = pickCustomizedTemplate(detail, toPreview, detail.deliveryNote.getBusinessInfo().getBusinessId());
        assertEquals(2, picked.getTemplateId());
        assertEquals(picked, detail.getTemplate());
        assertEquals(picked, detail.deliveryNote.getBusinessInfo().getTemplate());
        // Customize (toolbar): the saved template is drawn as an invoice and as the note, each
        // cached where the editors and pickers of its kind read it.
        shadowOf(detail).clickMenuItem(R.id.action_customize);
        settle();
        com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity customize =
                Robolectric.buildActivity(com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity.class,
                        next(detail, com.galvenix.invoiceapp.ui.document.customize.CustomizeActivity.class)).setup().get();
        settle();
        customize.applyBackgroundColor("#336699");
        shadowOf(customize).clickMenuItem(R.id.menu_save);
        waitUntil(customize::isFinishing);
        Template custom = shadowOf(customize).getResultIntent().getParcelableExtra("template");
        java.io.File drawing = unnamed.AppFileHelper.getCachedTemplateFile(app(), custom.getCustomizedOrTemplateIdForCache(), false);
        java.io.File noteDrawing = unnamed.AppFileHelper.getCachedTemplateFile(app(), custom.getCustomizedOrTemplateIdForCache(), true);
        AppDatabase.getInstance(app()).getWritableDatabase().delete("my_templates", "id = ?", new String[] {String.valueOf(custom.getCustomizedId())});
        assertNotNull(drawing);
        drawing.delete();
        assertNotNull("the customized template's drawing as a delivery note", noteDrawing);
        noteDrawing.delete();

        // Below API 30 without storage, Download says why it is needed and Allow asks; refused, the app's settings are offered.
        String storage = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int sdk = android.os.Build.VERSION.SDK_INT;
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 29);
        try {
            detail.findViewById(R.id.btnPrint).performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        } finally {
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
        settle();
        androidx.appcompat.app.AlertDialog prompt = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.text_permission_message_est), ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(storage, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        detail.onRequestPermissionsResult(1, new String[] {storage}, new int[] {-1});
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof unnamed.ConfirmationDialog && ((unnamed.ConfirmationDialog) refused).kind == 1);
        refused.dismiss();

        // Print offers Download or Print; Download saves the note's PDF in Downloads.
        detail.findViewById(R.id.btnPrint).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        String number = detail.deliveryNote.getDeliveryNoteDetail().getNumber();
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        waitUntil(() -> { String[] pdfs = downloads.list((dir, name) -> name.startsWith(number + "_") && name.endsWith(".pdf")); return pdfs != null && pdfs.length == 1; });
        assertEquals(2, detail.deliveryNote.getExportCount());
        // Past the two free exports, Share opens the upgrade screen.
        detail.findViewById(R.id.btnShare).performClick();
        settle();
        Intent paywall = (Intent) new ViewModelProvider(detail).get(SecondaryViewModel.class).upgradeEvent.getValue();
        assertEquals(UpgradeToPremiumActivity.class.getName(), paywall.getComponent().getClassName());
    }

    /** The detail's Share, with image sharing on, asks how (images or PDF), as the row's does, and shares the pages as images. */
    @Test
    public void detailShareWithImageSharingOnAsksHowAndSharesImages() throws Exception {
        DeliveryNotesActivity notes = createNote();
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        settle();
        DeliveryNoteDetailActivity detail = Robolectric.buildActivity(DeliveryNoteDetailActivity.class,
                next(notes, DeliveryNoteDetailActivity.class)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.btnShare).hasOnClickListeners());
        // With image sharing on, the detail's Share asks how first, as the row's Share does.
        new unnamed.SettingsViewModel((android.app.Application) app()).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        detail.findViewById(R.id.btnShare).performClick();
        settle();
        assertEquals("image/*", ((Intent) sharedAsImages(detail).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    /**
     * Answers Share's question (images or PDF) with images, and gives the share sheet that opens
     * (a permission request the image export makes on the way is passed over).
     */
    private static Intent sharedAsImages(android.app.Activity from) {
        Dialog how = ShadowDialog.getLatestDialog();
        assertTrue("Share asks how (images or PDF)", how instanceof androidx.appcompat.app.AlertDialog && how.isShowing());
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) how).getListView();
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        waitUntil(() -> {
            while (shadowOf(from).peekNextStartedActivity() != null
                    && !Intent.ACTION_CHOOSER.equals(shadowOf(from).peekNextStartedActivity().getAction())) {
                shadowOf(from).getNextStartedActivity();
            }
            return shadowOf(from).peekNextStartedActivity() != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void rowMenuCopiesArchivesAndDeletes() throws Exception {
        DeliveryNotesActivity notes = createNote();
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // A free user's Share from the row uses one of the note's free exports. With image
        // sharing on it asks how first; as images, the share sheet opens on the note's pages.
        new unnamed.SettingsViewModel((android.app.Application) app()).setImageShareMode(com.galvenix.invoiceapp.data.models.commons.ImageShareMode.COMBINED);
        rowAction(list, 0, 0);
        settle();
        Intent chooser = sharedAsImages(notes);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        waitUntil(() -> count("SELECT export_count FROM delivery_notes") == 1);

        // Copy: the editor opens on a copy with a number of its own, saved as a second note.
        rowAction(list, 0, 3);
        String original = notes.selectedNote.getDeliveryNoteDetail().getNumber();
        Intent toCopy = next(notes, CreateOrEditDeliveryNoteActivity.class);
        CreateOrEditDeliveryNoteActivity copy = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class, toCopy).setup().get();
        waitUntil(() -> copy.deliveryNote.getDeliveryNoteDetail().getNumber().startsWith("DLN")
                && !copy.deliveryNote.getDeliveryNoteDetail().getNumber().equals(original));
        copy.binding.btnSave.performClick();
        waitUntil(copy::isFinishing);
        shadowOf(notes).receiveResult(toCopy, Activity.RESULT_OK, shadowOf(copy).getResultIntent());
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, count("SELECT COUNT(DISTINCT uuid) FROM delivery_notes"));

        // Archive asks first, then says where the note went.
        rowAction(list, 0, 4);
        answer("will be moved to the archive");
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith(" archived"));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, count("SELECT COUNT(*) FROM delivery_notes WHERE is_archived = 1"));
        // The archive notice opens the archive on its delivery notes tab.
        notes.findViewById(R.id.tvArchiveNotice).performClick();
        settle();
        Intent toArchive = next(notes, ArchiveActivity.class);
        ArchiveActivity archive = Robolectric.buildActivity(ArchiveActivity.class, toArchive).setup().get();
        settle();
        unnamed.ArchiveDlNotesFragment archived = (unnamed.ArchiveDlNotesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_delivery_notes");
        assertTrue(archived.isVisible());
        // Its row's Unarchive asks too; the note goes back and the archive reports it to the list.
        waitUntil(() -> archived.adapter.getItemCount() == 1);
        // Its row's Share (the sheet's first entry) asks how too; as images, the share sheet opens.
        archived.adapter.onItemLongClick(null, 0);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        java.util.ArrayList<View> share = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(share, archive.getString(R.string.text_share), View.FIND_VIEWS_WITH_TEXT);
        share.get(0).performClick();
        assertEquals("image/*", ((Intent) sharedAsImages(archive).getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        new unnamed.DeliveryNoteCallback(archived, archived.adapter.getItem(0), null, null, 0).invoke(4);
        answer("will be moved back to the delivery notes list");
        assertEquals(0, count("SELECT COUNT(*) FROM delivery_notes WHERE is_archived = 1"));
        assertEquals(Activity.RESULT_OK, shadowOf(archive).getResultCode());
        shadowOf(notes).receiveResult(toArchive, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // Delete asks first, naming the note; its stored attachment goes with it.
        rowAction(list, 0, 5);
        java.io.File attached = new java.io.File(new java.io.File(com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager.attachedFilesDir(app()), notes.selectedNote.getUuid()), "scan.png");
        attached.getParentFile().mkdirs();
        java.nio.file.Files.write(attached.toPath(), new byte[]{1});
        unnamed.DialogBase delete = (unnamed.DialogBase) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) delete.findViewById(android.R.id.message)).getText().toString().contains("delivery note 'DLN"));
        delete.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, count("SELECT COUNT(*) FROM delivery_notes"));
        waitUntil(() -> !attached.exists());
    }

    @Test
    public void detailEditsAndCopiesTheNote() throws Exception {
        DeliveryNotesActivity notes = createNote();
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        DeliveryNoteDetailActivity detail = Robolectric.buildActivity(DeliveryNoteDetailActivity.class,
                next(notes, DeliveryNoteDetailActivity.class)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.btnDuplicate).hasOnClickListeners());

        // Edit (toolbar): the editor opens on the note; its new status is saved over the same row.
        shadowOf(detail).clickMenuItem(R.id.action_edit_invoice);
        Intent toEdit = next(detail, CreateOrEditDeliveryNoteActivity.class);
        CreateOrEditDeliveryNoteActivity edit = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class, toEdit).setup().get();
        settle();
        assertTrue(edit.isEditMode);
        edit.findViewById(R.id.cardDeliveryStatus).performClick();
        // The template card's picker shows each template as the delivery note's own drawing (no
        // prices), cached apart from the invoice's: here a template the user customized earlier.
        Template mine = new Template();
        mine.setTemplateId(2);
        android.content.ContentValues saved = new android.content.ContentValues();
        saved.put("template_id", 2);
        saved.put("template_business_id", edit.deliveryNote.getBusinessInfo().getBusinessId());
        mine.setCustomizedId(AppDatabase.getInstance(app()).getWritableDatabase().insert("my_templates", null, saved));
        saved.put("template", new com.google.gson.Gson().toJson(mine));
        AppDatabase.getInstance(app()).getWritableDatabase().update("my_templates", saved, "id = ?", new String[] {String.valueOf(mine.getCustomizedId())});
        edit.findViewById(R.id.cardTemplate).performClick();
        Intent toPicker = next(edit, com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity.class);
        com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity picker =
                Robolectric.buildActivity(com.galvenix.invoiceapp.ui.document.customize.templates.SelectTemplateActivity.class, toPicker).setup().get();
        settle();
        unnamed.TemplatePageFragment customized = null;
        for (Fragment page : picker.getSupportFragmentManager().getFragments()) {
            if (page instanceof unnamed.TemplatePageFragment && page.requireArguments().getBoolean("is_custom_list")) {
                customized = (unnamed.TemplatePageFragment) page;
            }
        }
        // The template's drawing as a delivery note, where the picker caches it (the picker draws
        // off the main thread, which views cannot be built on here).
        java.io.File drawing = unnamed.AppFileHelper.getTemplateFile(app(), mine.getCustomizedOrTemplateIdForCache(), true);
        drawing.getParentFile().mkdirs();
        java.nio.file.Files.write(drawing.toPath(), new byte[] {0});
        RecyclerView cells = (RecyclerView) customized.requireView();
        cells.getAdapter().notifyDataSetChanged();
        Object shown = row(cells, 0).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertNotNull("the template's cell shows its drawing", shown);
        assertEquals(drawing, org.robolectric.util.ReflectionHelpers.getField(shown, "model"));
        drawing.delete();
        AppDatabase.getInstance(app()).getWritableDatabase().delete("my_templates", "id = ?", new String[] {String.valueOf(mine.getCustomizedId())});
        picker.finish();
        // A template picked there is the one the detail then shares and prints with.
        com.galvenix.invoiceapp.data.models.templatedata.Template picked = new com.galvenix.invoiceapp.data.models.templatedata.Template();
        picked.setCustomizedId(5);
        shadowOf(edit).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("template", picked));
        edit.binding.btnSave.performClick();
        waitUntil(edit::isFinishing);
        shadowOf(detail).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        settle();
        assertEquals(DeliveryNote.DeliveryStatus.DELIVERED, detail.deliveryNote.getDeliveryStatus());
        assertEquals(5, detail.getTemplate().getCustomizedId());
        assertEquals(1, count("SELECT COUNT(*) FROM delivery_notes"));

        // Copy: the editor opens on a copy with a number of its own, saved as a second note.
        detail.findViewById(R.id.btnDuplicate).performClick();
        Intent toCopy = next(detail, CreateOrEditDeliveryNoteActivity.class);
        CreateOrEditDeliveryNoteActivity copy = Robolectric.buildActivity(CreateOrEditDeliveryNoteActivity.class, toCopy).setup().get();
        waitUntil(() -> !copy.deliveryNote.getDeliveryNoteDetail().getNumber().equals(detail.deliveryNote.getDeliveryNoteDetail().getNumber()));
        copy.binding.btnSave.performClick();
        waitUntil(copy::isFinishing);
        assertEquals(2, count("SELECT COUNT(*) FROM delivery_notes"));
        assertEquals(2, PreferenceStore2.getInstance(app()).prefs.getInt("free_delivery_note_created", 0));
        // Past a free user's three notes, Copy opens the upgrade screen instead.
        PreferenceStore2.getInstance(app()).prefs.edit().putInt("free_delivery_note_created", 3).commit();
        detail.findViewById(R.id.btnDuplicate).performClick();
        settle();
        next(detail, UpgradeToPremiumActivity.class);

        // Archive (toolbar) asks, then closes the screen; opened archived, Unarchive asks and closes it too.
        shadowOf(detail).clickMenuItem(R.id.action_archive);
        answer("will be moved to the archive");
        assertTrue(detail.isFinishing());
        DeliveryNoteDetailActivity archived = Robolectric.buildActivity(DeliveryNoteDetailActivity.class,
                new Intent(app(), DeliveryNoteDetailActivity.class).putExtra("delivery_note", detail.deliveryNote)).setup().get();
        settle();
        shadowOf(archived).clickMenuItem(R.id.action_unarchive);
        answer("will be moved back to the delivery notes list");
        assertTrue(archived.isFinishing());
        assertEquals(0, count("SELECT COUNT(*) FROM delivery_notes WHERE is_archived = 1"));
    }

    /**
     * An archived note opened from the archive keeps its status, and its attachments do not open the
     * editor on it: the detail's status button and attachments say it cannot be edited, as the
     * archive's row does.
     */
    @Test
    public void anArchivedNotesStatusIsNotChangedOnItsDetail() throws Exception {
        DeliveryNotesActivity notes = createNote();
        AppDatabase.getInstance(app()).getWritableDatabase().execSQL("UPDATE delivery_notes SET attachments = ?",
                new Object[]{"[{\"uriPath\":\"file:///slip.jpg\",\"fileName\":\"slip.jpg\"}]"});
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        rowAction(list, 0, 4);
        answer("will be moved to the archive");
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        notes.findViewById(R.id.tvArchiveNotice).performClick();
        settle();
        ArchiveActivity archive = Robolectric.buildActivity(ArchiveActivity.class, next(notes, ArchiveActivity.class)).setup().get();
        settle();
        unnamed.ArchiveDlNotesFragment archived = (unnamed.ArchiveDlNotesFragment) archive.getSupportFragmentManager().findFragmentByTag("archived_delivery_notes");
        waitUntil(() -> archived.adapter.getItemCount() == 1);
        row(archived.binding.recyclerView, 0).performClick();
        settle();
        DeliveryNoteDetailActivity detail = Robolectric.buildActivity(DeliveryNoteDetailActivity.class,
                next(archive, DeliveryNoteDetailActivity.class)).setup().get();
        waitUntil(() -> detail.findViewById(R.id.tvDeliveryNoteStatus).hasOnClickListeners());
        detail.findViewById(R.id.tvDeliveryNoteStatus).performClick();
        settle();
        assertEquals(detail.getString(R.string.text_edit_disabled_dl_note), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("SELECT COUNT(*) FROM delivery_notes WHERE delivery_status = 'PENDING'"));
        org.robolectric.shadows.ShadowToast.reset();

        assertEquals(View.VISIBLE, detail.findViewById(R.id.flAttach).getVisibility());
        detail.findViewById(R.id.flAttach).performClick();
        settle();
        assertEquals(detail.getString(R.string.text_edit_disabled_dl_note), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Long-presses a row and picks the menu entry at the given position. */
    private static void rowAction(RecyclerView list, int position, int action) {
        row(list, position).performLongClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(action));
    }

    /** The row's status button saves the status; under the Pending tab the delivered note leaves the list. */
    @Test
    public void rowStatusButtonChangesTheStatus() throws Exception {
        DeliveryNotesActivity notes = createNote();
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        notes.findViewById(R.id.btnFilterPending).performClick();
        settle();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The tab the list shows looks chosen: its colour is not the other tabs'.
        assertNotEquals(tint(notes.findViewById(R.id.btnFilterPending)), tint(notes.findViewById(R.id.btnFilterAll)));
        row(list, 0).findViewById(R.id.tvDeliveryNoteStatus).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        settle();
        waitUntil(() -> count("SELECT COUNT(*) FROM delivery_notes WHERE delivery_status = 'DELIVERED'") == 1);
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        notes.findViewById(R.id.btnFilterAll).performClick();
        settle();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        waitUntil(() -> notes.getString(R.string.text_delivered).contentEquals(((TextView) row(list, 0).findViewById(R.id.tvDeliveryNoteStatus)).getText()));
    }
}
