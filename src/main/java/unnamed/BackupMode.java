package unnamed;

/** What the backup screen is doing with Drive once signed in: nothing yet, a backup, a restore, the backup list, or linking the account. */
public enum BackupMode {
    NONE,
    BACKUP,
    RESTORE,
    MANAGE,
    LINK
}
