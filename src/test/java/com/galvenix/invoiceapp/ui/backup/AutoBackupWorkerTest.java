/*
 * Exercises the Drive backup path from upload to pruning to a failed scheduled run. A system
 * property points LocalDriveTransport at a folder in the app cache. A client row and a local
 * sign-in give BackupDataProvider data to collect. DriveBackupManager then uploads five copies
 * through a DriveServiceHelper, and deleteOldBackups must leave exactly the first
 * RECENT_BACKUPS_KEPT entries in query order. The property is then pointed at a plain file, and
 * AutoBackupWorker, built with hand-made WorkerParameters, must answer retry.
 */
package com.galvenix.invoiceapp.ui.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.drive.LocalDriveTransport;
import com.galvenix.invoiceapp.drive.LocalSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppDatabase;
import unnamed.BackupDataProvider;
import unnamed.DriveBackupManager;
import unnamed.DriveServiceFactory;
import unnamed.DriveServiceHelper;
import unnamed.SignInUtils;

/** The auto backup worker's steps: upload a backup to Drive, then keep only the recent ones; a failed upload is retried. */
@RunWith(RobolectricTestRunner.class)
public class AutoBackupWorkerTest {

    /**
     * The property is process-wide; clearing it keeps this test's folder, or the unreachable file,
     * from leaking into later tests in the same JVM.
     */
    @After
    public void clearDriveFolder() {
        System.clearProperty(LocalDriveTransport.FOLDER_PROPERTY);
    }

    @Test
    public void keepOnlyRecentLeavesTheNewestBackups() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before sign-in and before the Drive service is created, so every Drive call below
        // uses this folder.
        System.setProperty(LocalDriveTransport.FOLDER_PROPERTY, new File(app.getCacheDir(), "drive").getAbsolutePath());
        ContentValues client = new ContentValues();
        client.put("client_name", "Jane");
        // One row in clients gives the collected backup data something to carry.
        AppDatabase.getDatabase(app).getWritableDatabase().insert("clients", null, client);
        LocalSignIn.signIn(app);

        DriveServiceHelper drive = new DriveServiceHelper(DriveServiceFactory.create(app, SignInUtils.getSignedInAccount(app)));
        DriveBackupManager manager = new DriveBackupManager(app, 21);
        Map<String, List<Map<String, Object>>> data = new BackupDataProvider(app, 9).collectBackupData();
        for (int i = 0; i < 5; i++) {
            assertTrue(manager.uploadBackup(app, drive, data));
        }
        List<BackupFile> uploaded = drive.queryBackups();
        assertEquals(5, uploaded.size());

        manager.deleteOldBackups(drive);

        List<String> kept = new ArrayList<>();
        for (BackupFile file : drive.queryBackups()) kept.add(file.getId());
        List<String> newest = new ArrayList<>();
        // The expected survivors are the leading entries of the first query, compared as ordered
        // id lists, so the kept backups must also come back in that same order.
        for (BackupFile file : uploaded.subList(0, DriveBackupManager.RECENT_BACKUPS_KEPT)) newest.add(file.getId());
        assertEquals(newest, kept);

        // Drive cannot be reached (its folder is a plain file): the scheduled run is to be retried.
        File unreachable = new File(app.getCacheDir(), "drive-unreachable");
        // createNewFile returns false when the file is left from an earlier run; isFile accepts
        // that case, while a directory of that name fails.
        assertTrue(unreachable.createNewFile() || unreachable.isFile());
        System.setProperty(LocalDriveTransport.FOLDER_PROPERTY, unreachable.getAbsolutePath());
        // A direct executor runs each task on the calling thread, so the worker needs no thread
        // pool.
        java.util.concurrent.Executor direct = Runnable::run;
        androidx.work.WorkerParameters params = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(), androidx.work.Data.EMPTY,
                List.of(), new androidx.work.WorkerParameters.RuntimeExtras(), 0, 0, direct,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(direct), androidx.work.WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The 10-second timeout turns a hang into a TimeoutException instead of a blocked test.
        assertEquals(androidx.work.ListenableWorker.Result.retry(),
                new com.galvenix.invoiceapp.ui.backup.schedule.AutoBackupWorker(app, params).startWork().get(10, java.util.concurrent.TimeUnit.SECONDS));
    }
}
