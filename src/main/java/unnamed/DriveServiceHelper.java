package unnamed;

import android.content.Context;

import com.galvenix.invoiceapp.data.models.backup.BackupFile;
import com.galvenix.invoiceapp.drive.LocalDriveTransport;
import com.galvenix.invoiceapp.ui.managers.backup.DataBackupManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Drive calls of the backup jobs: upload a backup file, list the backups newest first,
 * download one and delete one. Drive's server is the local stand-in ({@link LocalDriveTransport}).
 */
public class DriveServiceHelper {
    public static final String MIME_TYPE = "application/octet-stream";

    public final Drive drive;

    public DriveServiceHelper(Drive drive) {
        this.drive = drive;
    }

    /** The Drive client for the account, talking to the local stand-in of Drive's server. */
    public static Drive createDriveService(Context context, GoogleSignInAccount account) {
        return new Drive.Builder(LocalDriveTransport.forContext(context), GsonFactory.getDefaultInstance(), null)
                .setApplicationName("Invoice Maker")
                .build();
    }

    /** Uploads the file under its own name and gives back the new Drive file's id. */
    public final String uploadFile(java.io.File file) throws IOException {
        File metadata = new File().setName(file.getName()).setMimeType(MIME_TYPE);
        File created = drive.files().create(metadata, new FileContent(MIME_TYPE, file)).setFields("id, name").execute();
        return created.getId();
    }

    /** The app's backups on Drive, newest first. */
    public final List<BackupFile> queryBackups() throws IOException {
        FileList list = drive.files().list()
                .setQ("name contains '" + DataBackupManager.FILE_PREFIX + "' and trashed = false")
                .setOrderBy("createdTime desc")
                .setFields("files(id, name, createdTime)")
                .execute();
        List<BackupFile> backups = new ArrayList<>();
        List<File> files = list.getFiles() != null ? list.getFiles() : Collections.emptyList();
        for (File file : files) {
            backups.add(new BackupFile(file.getId(), file.getName()));
        }
        return backups;
    }

    public final String getFileName(String fileId) throws IOException {
        return drive.files().get(fileId).execute().getName();
    }

    public final InputStream downloadFile(String fileId) throws IOException {
        return drive.files().get(fileId).executeMediaAsInputStream();
    }

    public final void deleteFile(String fileId) throws IOException {
        drive.files().delete(fileId).execute();
    }
}
