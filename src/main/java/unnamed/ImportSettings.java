package unnamed;

import com.google.api.services.drive.Drive;

/** The Drive calls for a Drive client, as the backup screen names them: {@link DriveServiceHelper}. */
public final class ImportSettings extends DriveServiceHelper {
    public ImportSettings(Drive drive) {
        super(drive);
    }
}
