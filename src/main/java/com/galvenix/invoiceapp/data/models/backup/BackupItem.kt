package com.galvenix.invoiceapp.data.models.backup

/**
 * A row of the backup list.
 */
sealed class BackupItem {
    /** A row showing one backup file. */
    data class Item(val backup: BackupFile) : BackupItem()
}
