/*
 * Robolectric tests that drive MainActivity's add button and the import offer it shows, then check
 * the database directly. Each test starts from reset(), which empties the businesses, clients and
 * items tables and creates and selects one business, so every import is checked against that
 * business's id. Tests that set the "subscription" preference go down the import path, while the
 * test without it expects an upgrade event. The helpers run in a fixed order: startOnTab picks the
 * tab, addAndAnswer clicks Add and answers the offer, and settle pumps the main looper while
 * background work finishes. Afterwards dropThePaidState clears every preference.
 */
package com.galvenix.invoiceapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.galvenix.invoiceapp.FromStart;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.galvenix.invoiceapp.data.models.businessdata.Business;
import com.galvenix.invoiceapp.ui.clients.CreateOrEditClientActivity;
import com.galvenix.invoiceapp.ui.upgrade.UpgradeToPremiumActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppDatabase;
import unnamed.BusinessViewModel;
import unnamed.ItemsFragment;
import unnamed.PreferenceStore2;
import unnamed.SecondaryViewModel;

/** The add button's import offer: clients from the phone's contacts, items from a CSV file (premium). */
@RunWith(RobolectricTestRunner.class)
public class ImportJobsTest {
    /**
     * The Robolectric application, shared by the preferences, the database and the permission
     * grants.
     */
    private Application app;
    /**
     * Writable handle used by reset's deletes and by every count and query check.
     */
    private SQLiteDatabase db;
    /**
     * Created in reset; imported clients and items must carry its id.
     */
    private Business business;

    /** The phone's contacts, as the contacts provider answers the four queries of the import. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Builds a MatrixCursor on the caller's own projection, and MatrixCursor.addRow throws
         * IllegalArgumentException when a row's length differs from the column count, so each
         * query here must ask for exactly two columns. Any path not matched below yields an empty
         * cursor with those columns.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // For a content URI under the contacts authority this is the part after the authority,
            // so the contact list is matched exactly and the data kinds by suffix.
            String path = uri.getPath();
            if (path.equals("/contacts")) {
                cursor.addRow(new Object[] {"1", "Ann Lee"});
                cursor.addRow(new Object[] {"2", "Bo Chan"});
            } else if (path.endsWith("/phones")) {
                // Contact 1 has two phones; the test expects the first, 555-0101, on the client.
                cursor.addRow(new Object[] {"1", "555-0101"});
                cursor.addRow(new Object[] {"1", "555-0199"});
            } else if (path.endsWith("/emails")) {
                cursor.addRow(new Object[] {"2", "bo@example.com"});
            } else if (path.endsWith("/postals")) {
                cursor.addRow(new Object[] {"1", "1 Main St"});
            }
            return cursor;
        }

        /**
         * The import only reads, so these write methods change nothing and report no rows touched.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void reset() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        // Clearing first drops anything a previous test left; commit() writes synchronously, so
        // the flag is stored before any activity starts.
        PreferenceStore2.getInstance(app).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        db = AppDatabase.getDatabase(app).getWritableDatabase();
        // Tables are emptied before the business is created, so the only business afterwards is
        // the new one and row counts start at zero.
        db.delete("businesses", null, null);
        db.delete("clients", null, null);
        db.delete("items", null, null);
        BusinessViewModel model = new BusinessViewModel(app);
        Business named = new Business();
        named.setBusinessName("Acme");
        business = (Business) FromStart.settle(model.createBusiness(named));
        // Saved as the selected business so the import attaches rows to it.
        model.saveSelectedBusiness(business);
    }

    /**
     * Eighty rounds of a 10 ms sleep and a main-looper idle, at least 800 ms in all: sleeping lets
     * background work post results, and idling runs them. There is no exit condition, so work
     * slower than this leaves the following assertions to fail.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * true opens the Items tab, false the Clients tab.
     */
    private MainActivity startOnTab(boolean items) {
        MainActivity main = FromStart.start();
        (items ? main.binding.bottomNav.tabItems : main.binding.bottomNav.tabClients).performClick();
        ShadowLooper.idleMainLooper();
        // Each call pops one recorded intent, so draining here means later getNextStartedActivity
        // calls see only what the test's own clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        return main;
    }

    /** The add button, then the import offer answered by its button. */
    private static AlertDialog addAndAnswer(MainActivity main, int button) {
        // The offer is taken as the latest dialog; the cast fails if the click showed any other
        // kind of dialog.
        main.binding.btnNew.performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // BUTTON_POSITIVE is the import answer in these tests and BUTTON_NEGATIVE the "Create new"
        // one.
        offer.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return offer;
    }

    private long count(String table) {
        // Counts every row, with no selection.
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void premiumImportsClientsFromTheContacts() throws InterruptedException {
        // Set before the activity starts so the positive answer takes the premium import path.
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true).commit();
        // Registered under ContactsContract.AUTHORITY so the import's content resolver queries
        // reach the Contacts provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity main = startOnTab(false);
        // The contacts permission refused: the app's settings are offered, nobody is imported.
        addAndAnswer(main, DialogInterface.BUTTON_POSITIVE);
        // The permission callback is invoked directly; -1 is PackageManager.PERMISSION_DENIED.
        main.onRequestPermissionsResult(2, new String[] {"android.permission.READ_CONTACTS"}, new int[] {-1});
        android.app.Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof unnamed.ConfirmationDialog && ((unnamed.ConfirmationDialog) refused).kind == 1);
        assertEquals(0, count("clients"));
        // With the permission granted, the next answer goes on to read the contacts.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        addAndAnswer(main, DialogInterface.BUTTON_POSITIVE);
        settle();

        // Two contacts give two clients; Ann's phone and address come from the phones and postals
        // rows with contact id 1.
        assertEquals(2, count("clients"));
        try (Cursor ann = db.rawQuery("SELECT client_phone, client_billing_address_l1, client_business_id FROM clients"
                + " WHERE client_name = ?", new String[] {"Ann Lee"})) {
            ann.moveToFirst();
            assertEquals("555-0101", ann.getString(0));
            assertEquals("1 Main St", ann.getString(1));
            assertEquals(business.getBusinessId(), ann.getLong(2));
        }
        // Importing again adds nobody.
        addAndAnswer(main, DialogInterface.BUTTON_POSITIVE);
        settle();
        // Still 2 after the second run: both contacts already exist, so nothing is added.
        assertEquals(2, count("clients"));
    }

    @Test
    public void theImportOfferAsksForPremiumAndCanBeTurnedOff() {
        // No subscription preference here, so the positive answer does not import.
        MainActivity main = startOnTab(false);
        addAndAnswer(main, DialogInterface.BUTTON_POSITIVE);
        // ViewModelProvider on the same activity returns the instance the activity uses, so this
        // reads the upgrade intent it posted.
        Intent paywall = (Intent) new ViewModelProvider(main).get(SecondaryViewModel.class).upgradeEvent.getValue();
        assertEquals(UpgradeToPremiumActivity.class.getName(), paywall.getComponent().getClassName());

        // "Create new", with "don't ask again": the editor opens, and next time it opens at once.
        main.binding.btnNew.performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        CheckBox dontAsk = findCheckBox(offer);
        dontAsk.setChecked(true);
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(CreateOrEditClientActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The default true makes this fail unless the key is actually stored as false.
        assertFalse(PreferenceStore2.getInstance(app).prefs.getBoolean("import_contacts_from_phone", true));
        int dialogs = ShadowDialog.getShownDialogs().size();
        main.binding.btnNew.performClick();
        ShadowLooper.idleMainLooper();
        // An unchanged count of shown dialogs proves the second click opened no offer.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(CreateOrEditClientActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static CheckBox findCheckBox(AlertDialog dialog) {
        // Returns null when the dialog has no CheckBox, and the caller's setChecked would then
        // throw.
        return (CheckBox) findIn(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search that returns the first CheckBox in child order, or null.
     */
    private static android.view.View findIn(android.view.View view) {
        if (view instanceof CheckBox) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void premiumImportsItemsFromACsvFile() throws IOException, InterruptedException {
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true).commit();
        File csv = new File(app.getCacheDir(), "items.csv");
        try (FileWriter out = new FileWriter(csv)) {
            // A heading row, a quoted name whose comma stays in the name, a Brush row and a row
            // with an empty name. Expected result: Paint added, Brush merged into the stored one,
            // the empty-name row dropped, so 1 stored + 1 new = 2 items.
            out.write("name,price,unit\n\"Paint, white\",12.50,l\nBrush,3,pc\n,9,x\n");
        }
        // A stored item of the same name and price takes the row's unit instead of coming in twice.
        com.galvenix.invoiceapp.data.models.clientitem.Item brush = new com.galvenix.invoiceapp.data.models.clientitem.Item();
        brush.setItemBusinessId(business.getBusinessId());
        brush.setItemName("Brush");
        brush.setItemPrice(new java.math.BigDecimal("3"));
        AppDatabase.getDatabase(app).itemDao().insert(brush);
        MainActivity main = startOnTab(true);
        addAndAnswer(main, DialogInterface.BUTTON_POSITIVE);
        // pendingAction holds the import dialog the positive answer opened.
        assertNotNull(main.pendingAction);
        assertEquals(true, main.pendingAction.isShowing());

        // "Choose CSV file" opens the picker; the picked file comes back to the main screen.
        LinearLayout content = (LinearLayout) main.pendingAction.binding.fileNameView.getParent();
        content.getChildAt(0).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers RESULT_OK with the file's URI, as the picker would.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        settle();
        assertEquals("items.csv", main.pendingAction.binding.fileNameView.getText().toString());

        // Pressing the last child runs the import; settle lets it finish before counting.
        content.getChildAt(content.getChildCount() - 1).performClick();
        settle();
        assertEquals(2, count("items"));
        // The dialog closes and the Items tab shows the imported items.
        assertFalse(main.pendingAction.isShowing());
        ItemsFragment tab = (ItemsFragment) main.getSupportFragmentManager().findFragmentByTag("items");
        assertEquals(2, tab.adapter.getItemCount());
        try (Cursor paint = db.rawQuery("SELECT item_price, item_unit, item_business_id FROM items WHERE item_name = ?",
                new String[] {"Paint, white"})) {
            paint.moveToFirst();
            // compareTo ignores scale, so a stored 12.5 still matches 12.50.
            assertEquals(0, new java.math.BigDecimal("12.50").compareTo(new java.math.BigDecimal(paint.getString(0))));
            assertEquals("l", paint.getString(1));
            assertEquals(business.getBusinessId(), paint.getLong(2));
        }
        try (Cursor unit = db.rawQuery("SELECT item_unit FROM items WHERE item_name = 'Brush'", null)) {
            unit.moveToFirst();
            // The merged Brush took the row's unit, pc.
            assertEquals("pc", unit.getString(0));
        }

        // A file without a heading row: its first row is an item too, its columns taken by place.
        importAgain(main, csv, "Roller,7\nTray,4\n");
        // Roller and Tray are both new: 2 + 2 = 4.
        assertEquals(4, count("items"));
        assertEquals("7", DatabaseUtils.stringForQuery(db, "SELECT item_price FROM items WHERE item_name = 'Roller'", null));

        // A blank row of separators above the heading row: the heading still names the columns, and is no item.
        importAgain(main, csv, ",,\nName,Price,Unit\nTape,2,m\n");
        // The separator-only row is skipped and the heading is not an item, so only Tape is added:
        // 4 + 1 = 5.
        assertEquals(5, count("items"));
        assertEquals("m", DatabaseUtils.stringForQuery(db, "SELECT item_unit FROM items WHERE item_name = 'Tape'", null));

        // The same item again, its price written to two places, is the stored one and not a second.
        importAgain(main, csv, "Name,Price\nTape,2.00\n");
        // 2.00 equals the stored 2 numerically, so Tape merges and the count stays 5.
        assertEquals(5, count("items"));
    }

    /** Writes the text to the file, then Add, Import items, picks the file and imports it. */
    private void importAgain(MainActivity main, File csv, String text) throws IOException, InterruptedException {
        try (FileWriter out = new FileWriter(csv)) {
            out.write(text);
        }
        addAndAnswer(main, DialogInterface.BUTTON_POSITIVE);
        LinearLayout content = (LinearLayout) main.pendingAction.binding.fileNameView.getParent();
        content.getChildAt(0).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        settle();
        content.getChildAt(content.getChildCount() - 1).performClick();
        settle();
    }

    /**
     * The Items tab's CSV import takes back the file the Export screen's items tile writes: names, prices and units (a
     * description over two lines, quoted in the file, stays in its row).
     */
    @Test
    public void premiumImportsTheItemsExportBack() throws Exception {
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("subscription", true).commit();
        com.galvenix.invoiceapp.data.models.clientitem.Item paint = new com.galvenix.invoiceapp.data.models.clientitem.Item();
        paint.setItemBusinessId(business.getBusinessId());
        paint.setItemName("Paint");
        // A newline in the description makes the export quote the field, which the import must
        // read back as one row.
        paint.setItemDescription("white\ngloss");
        paint.setItemUnit("l");
        paint.setItemPrice(new java.math.BigDecimal("12.50"));
        AppDatabase.getDatabase(app).itemDao().insert(paint);
        com.galvenix.invoiceapp.ui.export.ExportActivity export = com.galvenix.invoiceapp.ui.report.ReportsJobTest.fromMore(
                m -> m.binding.cardExport, com.galvenix.invoiceapp.ui.export.ExportActivity.class);
        com.galvenix.invoiceapp.ui.report.ReportsJobTest.waitFor(() -> export.business != null, () -> "no business");
        export.binding.itemsView.performClick();
        com.galvenix.invoiceapp.ui.report.ReportsJobTest.waitFor(() -> export.getSupportFragmentManager().findFragmentByTag("ITEM") != null, () -> "no dialog");
        unnamed.ExportFragment dialog = (unnamed.ExportFragment) export.getSupportFragmentManager().findFragmentByTag("ITEM");
        // The dialog must count the one stored item before Export is pressed.
        com.galvenix.invoiceapp.ui.report.ReportsJobTest.waitFor(() -> dialog.exportCount == 1, () -> "count " + dialog.exportCount);
        dialog.binding.exportButton.performClick();
        File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        // A one-element array lets the lambda hand the found file out, since a lambda can only
        // capture effectively final locals.
        File[] written = new File[1];
        com.galvenix.invoiceapp.ui.report.ReportsJobTest.waitFor(() -> {
            File[] files = downloads.listFiles((dir, name) -> name.startsWith("items_") && name.endsWith(".csv"));
            written[0] = files == null || files.length == 0 ? null : files[0];
            // Waits until the file exists and has content, not only until it is created.
            return written[0] != null && written[0].length() > 0;
        }, () -> "no items file");
        settle();
        // Emptying items means whatever is found afterwards came from the exported file.
        db.delete("items", null, null);

        MainActivity main = startOnTab(true);
        addAndAnswer(main, DialogInterface.BUTTON_POSITIVE);
        LinearLayout content = (LinearLayout) main.pendingAction.binding.fileNameView.getParent();
        content.getChildAt(0).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(written[0])));
        settle();
        content.getChildAt(content.getChildCount() - 1).performClick();
        settle();
        try (Cursor back = db.rawQuery("SELECT item_name, item_price, item_unit, item_description FROM items", null)) {
            // Exactly one row: the exported item came back once.
            assertEquals(1, back.getCount());
            back.moveToFirst();
            assertEquals("Paint", back.getString(0));
            assertEquals(0, new java.math.BigDecimal("12.50").compareTo(new java.math.BigDecimal(back.getString(1))));
            assertEquals("l", back.getString(2));
            assertEquals("white\ngloss", back.getString(3));
        }
    }

    /** The paid state some tests set stays with them. */
    @After
    public void dropThePaidState() {
        // Clears every preference, subscription included; reset then sets the on_board_displayed
        // flag again for the next test.
        PreferenceStore2.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }
}
