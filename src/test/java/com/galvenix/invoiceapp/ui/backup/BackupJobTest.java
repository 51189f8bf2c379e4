package com.galvenix.invoiceapp.ui.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.galvenix.invoiceapp.drive.LocalDriveTransport;
import com.galvenix.invoiceapp.invoicemaker.billingapp.R;
import com.galvenix.invoiceapp.ui.report.ReportsJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.PreferenceStore2;

/** Issue 12 from the app's start (More, then Backup): device backup and restore, Drive, auto backup. */
@RunWith(RobolectricTestRunner.class)
public class BackupJobTest {
    Application app;
    SQLiteDatabase db;

    @Before
    public void freshData() {
        app = RuntimeEnvironment.getApplication();
        com.galvenix.invoiceapp.drive.LocalSignIn.signOut(app);
        PreferenceStore2.getInstance(app).prefs.edit().clear().putBoolean("on_board_displayed", true).commit();
        System.setProperty(LocalDriveTransport.FOLDER_PROPERTY, new File(app.getCacheDir(), "drive").getAbsolutePath());
        db = AppDatabase.getDatabase(app).getWritableDatabase();
        db.delete("clients", null, null);
        ContentValues client = new ContentValues();
        client.put("client_name", "Jane");
        db.insert("clients", null, client);
    }

    @After
    public void clearDriveFolder() {
        System.clearProperty(LocalDriveTransport.FOLDER_PROPERTY);
    }

    List<String> clientNames() {
        List<String> names = new java.util.ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT client_name FROM clients", null)) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }

    /** Taps a row of the Drive / device chooser sheet the screen shows. */
    static void choose(int index) {
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup rows = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup list = (ViewGroup) rows.getChildAt(0);
        // Row 0 is the title; 1 Google Drive, 2 this device.
        list.getChildAt(index + 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    static BackupAndRestoreActivity openBackup() {
        return ReportsJobTest.fromMore(m -> m.binding.cardBackupRestore, BackupAndRestoreActivity.class);
    }

    /** The next intent started for a result whose component is that class (null: no component). */
    static Intent nextForResult(Activity screen, String className) {
        Intent[] found = new Intent[1];
        ReportsJobTest.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            while ((next = shadowOf(screen).getNextStartedActivityForResult()) != null) {
                String name = next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName();
                if (java.util.Objects.equals(name, className)) {
                    found[0] = next.intent;
                    return true;
                }
            }
            return false;
        }, BackupJobTest::toast);
        return found[0];
    }

    static Object field(Class<?> type, String name) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backUpToTheDeviceAndRestoreFromIt() throws Exception {
        // Settings the backup carries: no attachments in PDFs, the second invoice list layout.
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("include_attachments_in_pdf", false).putInt("invoice_list_type", 1).commit();
        BackupAndRestoreActivity screen = openBackup();
        ((View) screen.binding.cardBackup).performClick();
        choose(1);
        File folder = new File(app.getExternalFilesDir(null), "Backup");
        ReportsJobTest.waitFor(() -> app.getString(R.string.text_backup_success).equals(toast()), BackupJobTest::toast);
        File[] backups = folder.listFiles();
        assertEquals(1, backups.length);

        // A zip that holds none of the app's tables is no backup: the restore fails and the data stays.
        File notBackup = new File(folder, "list.zip");
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(notBackup))) {
            zip.putNextEntry(new java.util.zip.ZipEntry("list.json"));
            zip.write("[{\"name\":\"x\"}]".getBytes());
        }
        restoreFrom(screen, notBackup);
        ReportsJobTest.waitFor(() -> app.getString(R.string.text_restore_failed).equals(toast()), BackupJobTest::toast);
        assertFalse(screen.isFinishing());
        assertEquals(List.of("Jane"), clientNames());

        db.delete("clients", null, null);
        // As on a new install: the settings are not there.
        PreferenceStore2.getInstance(app).prefs.edit().remove("include_attachments_in_pdf").remove("invoice_list_type").commit();
        restoreFrom(screen, backups[0]);
        ReportsJobTest.waitFor(screen::isFinishing, BackupJobTest::toast);
        assertEquals(List.of("Jane"), clientNames());
        // The settings are back, the list layout as the number it was saved as.
        assertFalse(PreferenceStore2.getInstance(app).isPdfAttachmentEnabled());
        assertEquals(1, new unnamed.SettingsViewModel(app).getInvoiceListType());
    }

    /** Manage backups opened with [intent]: its first row's delete tapped. */
    private static ManageBackupsActivity deleteFirstBackup(Intent intent) {
        ManageBackupsActivity manage = org.robolectric.Robolectric.buildActivity(ManageBackupsActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView backups = manage.findViewById(R.id.recyclerView);
        backups.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        backups.layout(0, 0, 1000, 2000);
        backups.getChildAt(0).findViewById(R.id.ivDeleteBackup).performClick();
        return manage;
    }

    /**
     * Restore, This device: the picker hands back a content uri of [file] and the question before
     * the data is replaced is answered yes. FileProvider keeps the folders of the first app of the
     * test run, so they are looked up again for this one.
     */
    private void restoreFrom(BackupAndRestoreActivity screen, File file) {
        ((View) screen.binding.cardRestore).performClick();
        choose(1);
        Intent pick = nextForResult(screen, null);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ((java.util.Map<?, ?>) field(androidx.core.content.FileProvider.class, "sCache")).clear();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                androidx.core.content.FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file)));
        ShadowLooper.idleMainLooper();
        ((unnamed.DialogBase) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aRestoreWithNoExpensesStartsTheFreeExpenseCountAgain() {
        db.delete("expenses", null, null);
        BackupAndRestoreActivity screen = openBackup();
        ((View) screen.binding.cardBackup).performClick();
        choose(1);
        ReportsJobTest.waitFor(() -> app.getString(R.string.text_backup_success).equals(toast()), BackupJobTest::toast);
        File backup = new File(app.getExternalFilesDir(null), "Backup").listFiles()[0];
        // Then a free user creates three expenses: the limit is reached.
        for (int i = 0; i < 3; i++) {
            db.insert("expenses", null, com.galvenix.invoiceapp.FromStart.documentRow(db, "expenses", "expense_id"));
        }
        PreferenceStore2.getInstance(app).prefs.edit().putInt("free_expenses_created", 3).commit();

        restoreFrom(screen, backup);
        ReportsJobTest.waitFor(screen::isFinishing, BackupJobTest::toast);

        // The backup had no expenses: none are listed, and a new one may be created.
        assertEquals(0, com.galvenix.invoiceapp.FromStart.rows("expenses"));
        assertTrue(new unnamed.SettingsViewModel(app).canCreateExpense());
    }

    @Test
    public void linkDriveBackUpRestoreAndManage() throws Exception {
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("include_attachments_in_pdf", false).commit();
        BackupAndRestoreActivity screen = openBackup();
        if (screen.getDriveAuthViewModel().isLinked()) {
            // Left linked by an earlier test's screen: the card unlinks first.
            ((View) screen.binding.cardLinkGoogleDrive).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.getString(R.string.text_link_to_drive), ((TextView) screen.binding.tvLinkGoogleDrive).getText().toString());
        // Backing up to Drive while signed out links the account, then the backup goes on, off the main thread:
        // while this (the main) thread holds the database, the backup waits for it.
        db.beginTransaction();
        try {
            ((View) screen.binding.cardBackup).performClick();
            choose(0);
            assertFalse(app.getString(R.string.text_backup_success).equals(toast()));
        } finally {
            db.endTransaction();
        }
        ReportsJobTest.waitFor(() -> app.getString(R.string.text_backup_success).equals(toast()), BackupJobTest::toast);
        assertEquals(app.getString(R.string.text_connected_to_drive), ((TextView) screen.binding.tvLinkGoogleDrive).getText().toString());
        // The card unlinks and links again.
        ((View) screen.binding.cardLinkGoogleDrive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.text_link_to_drive), ((TextView) screen.binding.tvLinkGoogleDrive).getText().toString());
        ((View) screen.binding.cardLinkGoogleDrive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.text_connected_to_drive), ((TextView) screen.binding.tvLinkGoogleDrive).getText().toString());

        db.delete("clients", null, null);
        PreferenceStore2.getInstance(app).prefs.edit().putBoolean("include_attachments_in_pdf", true).commit();
        ((View) screen.binding.cardRestore).performClick();
        choose(0);
        Intent list = nextForResult(screen, RestoreBackupListActivity.class.getName());
        assertEquals(RestoreBackupListActivity.class.getName(), list.getComponent().getClassName());
        RestoreBackupListActivity restoreList = org.robolectric.Robolectric.buildActivity(RestoreBackupListActivity.class, list).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = restoreList.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper();
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        restoreList.findViewById(R.id.btnSelect).performClick();
        ShadowLooper.idleMainLooper();
        // Asked before the data is replaced: yes.
        ((unnamed.DialogBase) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent chosen = shadowOf(restoreList).getResultIntent();
        assertNotNull(chosen.getStringExtra("selected_backup_file_id"));
        shadowOf(screen).receiveResult(list, Activity.RESULT_OK, chosen);
        ReportsJobTest.waitFor(screen::isFinishing, BackupJobTest::toast);
        assertEquals(List.of("Jane"), clientNames());
        // The setting as it was when backed up.
        assertFalse(PreferenceStore2.getInstance(app).isPdfAttachmentEnabled());

        // Manage, signed out: the account is linked, then the Drive backups listed, and one deleted from Drive.
        BackupAndRestoreActivity again = openBackup();
        ((View) again.binding.cardLinkGoogleDrive).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.text_link_to_drive), ((TextView) again.binding.tvLinkGoogleDrive).getText().toString());
        ((View) again.binding.cardManageBackup).performClick();
        ReportsJobTest.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null, BackupJobTest::toast);
        Intent manageIntent = shadowOf(again).getNextStartedActivity();
        assertEquals(ManageBackupsActivity.class.getName(), manageIntent.getComponent().getClassName());
        Intent staleIntent = new Intent(manageIntent).putParcelableArrayListExtra("backup_files", new java.util.ArrayList<>(manageIntent.getParcelableArrayListExtra("backup_files")));
        ManageBackupsActivity manage = deleteFirstBackup(manageIntent);
        ReportsJobTest.waitFor(() -> manage.adapter.getItemCount() == 0, BackupJobTest::toast);
        assertEquals(0, again.getDriveAuthViewModel().getDrive() == null ? -1
                : new unnamed.DriveServiceHelper(again.getDriveAuthViewModel().getDrive()).queryBackups().size());
        // A list still showing it: Drive answers that it is gone, and the screen says so and keeps the row.
        ManageBackupsActivity stale = deleteFirstBackup(staleIntent);
        ReportsJobTest.waitFor(() -> app.getString(R.string.text_timeout_or_reconnect).equals(toast()), BackupJobTest::toast);
        assertEquals(1, stale.adapter.getItemCount());
    }

    @Test
    public void autoBackupIsScheduledWeekly() throws Exception {
        BackupAndRestoreActivity screen = openBackup();
        ((View) screen.binding.cardLinkGoogleDrive).performClick();
        ShadowLooper.idleMainLooper();
        // Off, the auto backup card says what it does.
        assertTrue(((View) screen.binding.tvAutoBackupDesc).isShown());
        assertFalse(((TextView) screen.binding.tvAutoBackupDesc).getText().toString().isEmpty());
        AutoBackupActivity auto = ReportsJobTest.follow(screen, (View) screen.binding.cardAutobackup, AutoBackupActivity.class);
        ((View) auto.binding.weeklyButton).performClick();
        // The frequency picked is drawn apart from the other.
        org.junit.Assert.assertNotEquals(com.galvenix.invoiceapp.FromStart.tint((View) auto.binding.dailyButton), com.galvenix.invoiceapp.FromStart.tint((View) auto.binding.weeklyButton));
        ((View) auto.binding.keepRecentSwitch).performClick();
        com.galvenix.invoiceapp.FromStart.answer(app.getString(R.string.text_keep_recent_backup_msg));
        ((View) auto.binding.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(auto.isFinishing());

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_backup").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(PreferenceStore2.getInstance(app).prefs.getBoolean("auto_backup", false));
        // On, with only recent backups kept: the card says so under its schedule.
        BackupAndRestoreActivity back = openBackup();
        TextView keep = (TextView) back.binding.tvKeepinOnlyRecent;
        assertTrue(keep.isShown());
        assertEquals(app.getString(R.string.text_keep_only_recent_backups), keep.getText().toString());
        org.junit.Assert.assertSame(back.binding.cardAutobackup, keep.getParent());
    }
}
