/*
 * Runs a backup as a WorkManager coroutine job. It stops early, without uploading, when no network
 * is active, no account is signed in or the collected data is empty. Otherwise it uploads that
 * data through a Drive service built for the account. It then deletes older backups only if the
 * upload reported success and the "keep_only_recent_backups" preference is on.
 */
package com.galvenix.invoiceapp.ui.backup.schedule

import android.content.Context
import android.net.ConnectivityManager

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import kotlinx.coroutines.coroutineScope

import unnamed.AppPreferences
import unnamed.BackupDataProvider
import unnamed.DriveBackupManager
import unnamed.DriveServiceFactory
import unnamed.DriveServiceHelper
import unnamed.SignInUtils

class AutoBackupWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * The early returns in performBackup still end in Result.success. Only an exception reaches
     * Result.retry, which makes WorkManager run the work again later under its backoff policy.
     */
    override suspend fun doWork(): Result {
        return coroutineScope {
            try {
                performBackup()
                Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.retry()
            }
        }
    }

    suspend fun performBackup() {
        // Check network
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A network that is still connecting also passes this check, so the upload can start
        // before the link is fully up.
        val isConnected = activeNetwork != null && (activeNetwork.isConnectedOrConnecting || activeNetwork.isConnected)

        if (!isConnected) return

        // Check Google Account
        val account = SignInUtils.getSignedInAccount(context) ?: return

        // Init Drive
        val googleDriveService = DriveServiceFactory.create(context, account)
        val databaseBackup = BackupDataProvider(context, 9)
        val backupDatabase = databaseBackup.collectBackupData()
        
        if (backupDatabase.isEmpty()) return // Nothing to backup

        val googleDriveManager = DriveBackupManager(context, 21)
        val googleDriveRestore = DriveServiceHelper(googleDriveService)

        val backupUploaded = googleDriveManager.uploadBackup(context, googleDriveRestore, backupDatabase)

        // Older backups are only removed after a successful upload
        if (backupUploaded &&
            AppPreferences.getInstance(context).preferences.getBoolean("keep_only_recent_backups", false)
        ) {
            // An unset preference reads as false, so older backups are kept unless the user has
            // turned this on.
            googleDriveManager.deleteOldBackups(googleDriveRestore)
        }
    }
}
