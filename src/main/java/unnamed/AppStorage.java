package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app's database under the name some repositories reach it by; see {@link AppDatabase}. */
public final class AppStorage {
    private AppStorage() {
    }

    public static AppDatabase getInstance(Context context) {
        return AppDatabase.getDatabase(context);
    }

    /** A file of that name in the public Downloads folder, where downloads and CSV exports go. */
    public static File createExportFile(String fileName) {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        return new File(folder, fileName);
    }
}
