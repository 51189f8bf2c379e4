/*
 * Round-trips DataBackupManager. Rows in businesses and clients, a byte blob, a quoted name, a
 * null email and two receipts stored through ReceiptsViewModel are collected and compressed into a
 * backup file with the attachment folder. Every table and the folder are then emptied, and a stray
 * client is inserted. decompress and insertDataToDb must rebuild a collection equal to the first
 * one, which only holds if the stray row is gone. The receipt bytes must also reappear at their
 * stored paths.
 */
package com.galvenix.invoiceapp.ui.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import unnamed.AppDatabase;

/** A backup restored into an empty database gives back the same rows and attachments. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {

    @Test
    public void backupRestoredIntoEmptyDatabaseGivesBackTheSameRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = AppDatabase.getDatabase(app).getWritableDatabase();
        ContentValues business = new ContentValues();
        business.put("business_name", "Acme");
        // (byte) 200 exceeds Byte.MAX_VALUE and wraps to -56, so the blob holds a negative byte
        // the round trip must keep.
        business.put("business_logo", new byte[]{1, 2, 3, (byte) 200});
        business.put("created_on", 1717171717171L);
        long businessId = db.insert("businesses", null, business);
        ContentValues client = new ContentValues();
        client.put("client_business_id", businessId);
        // The embedded quotes and the explicit null must both come back unchanged for the two
        // collections to compare equal.
        client.put("client_name", "Jane \"J\" Doe");
        client.putNull("client_email");
        db.insert("clients", null, client);
        // A receipt as an editor keeps it.
        File picked = new File(app.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{9, 8, 7});
        }
        // A second one whose name has two dots in a row.
        File dotted = new File(app.getCacheDir(), "scan..2.jpg");
        Files.write(dotted.toPath(), new byte[]{6, 5});
        // Index 0 is read as the plain receipt and index 1 as the dotted one, so the test relies
        // on the result keeping the input order.
        List<?> stored = (List<?>) com.galvenix.invoiceapp.FromStart.settle(new unnamed.ReceiptsViewModel(app).saveReceipts(
                org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), "expense-1",
                List.of(new com.galvenix.invoiceapp.data.models.document.Attachment(android.net.Uri.fromFile(picked).toString(), "receipt.jpg"),
                        new com.galvenix.invoiceapp.data.models.document.Attachment(android.net.Uri.fromFile(dotted).toString(), "scan..2.jpg"))));
        // The paths the store gave the copies, not the cache originals, are what the restore must
        // recreate.
        File kept = new File(android.net.Uri.parse(((com.galvenix.invoiceapp.data.models.document.Attachment) stored.get(0)).getUriPath()).getPath());
        File keptDotted = new File(android.net.Uri.parse(((com.galvenix.invoiceapp.data.models.document.Attachment) stored.get(1)).getUriPath()).getPath());
        File attachments = DataBackupManager.attachedFilesDir(app);

        DataBackupManager manager = new DataBackupManager(app);
        Map<String, List<Map<String, Object>>> before = manager.collectBackupData();
        File backup = new File(app.getCacheDir(), DataBackupManager.backupFileName());
        // compress is given the attachment folder so the receipt files go into the same archive as
        // the rows.
        assertTrue(manager.compress(backup, before, attachments));

        // An empty database and attachment folder, except a row the restore must drop.
        for (String table : DataBackupManager.tableNames(db)) {
            db.delete(table, null, null);
        }
        // The attachment folder is removed, and the receipt copy is also deleted directly in case
        // it lies outside that folder; delete just returns false if it is already gone.
        DataBackupManager.deleteTree(attachments);
        kept.delete();
        ContentValues stray = new ContentValues();
        stray.put("client_name", "Not in the backup");
        db.insert("clients", null, stray);

        // Reading the archive back happens after the wipe, so nothing can come from the live
        // database.
        Map<String, List<Map<String, Object>>> read = manager.decompress(backup);
        assertTrue(manager.insertDataToDb(read));

        // A plain map comparison: any row left from the stray insert, or any lost or altered
        // value, makes the two collections differ.
        assertEquals(before, manager.collectBackupData());
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(kept.toPath()));
        assertArrayEquals(new byte[]{6, 5}, Files.readAllBytes(keptDotted.toPath()));
    }
}
