package unnamed;

/**
 * The views of the backup and restore screen (activity_backup_and_restore), as its onCreate fills
 * them in; the kind is the caller's tag.
 */
public final class BackupBinding {
    public final int kind;
    public Object cardAutobackup;
    public Object cardBackup;
    public Object cardLinkGoogleDrive;
    public Object cardManageBackup;
    public Object cardRestore;
    public Object includeToolbar;
    public Object switchAutoBackup;
    public Object tvAutoBackupActive;
    public Object tvAutoBackupDesc;
    public Object tvGoogleDriveEmail;
    public Object tvKeepinOnlyRecent;
    public Object tvLinkGoogleDrive;

    public BackupBinding(int kind) {
        this.kind = kind;
    }
}
