package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(mode, initializer) under the name the fragments call it by; and the export
 * screens' follow-ups of a written file: open it in a viewer, or post a notification whose tap
 * opens it.
 */
public final class LazyExtensions {
    public static final String CHANNEL_ID = "exported_files";

    private LazyExtensions() {
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** A view intent for the file through the app's FileProvider. */
    private static Intent viewIntent(Context context, File file, ExportFileType fileType) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, fileType.mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Opens the written CSV in a viewer; nothing happens when no app can show it. */
    public static void openFile(Context context, File file) {
        try {
            context.startActivity(viewIntent(context, file, ExportFileType.CSV_FILE));
        } catch (ActivityNotFoundException none) {
            // No viewer for the file type.
        }
    }

    /** Posts the notification of a finished export, when notifications are allowed. */
    public static void showExportNotification(Context context, File file, String title, String description, ExportFileType fileType) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pending = PendingIntent.getActivity(context, file.getName().hashCode(),
                viewIntent(context, file, fileType), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(description)
                .setContentIntent(pending)
                .setAutoCancel(true);
        try {
            manager.notify(file.getName().hashCode(), builder.build());
        } catch (SecurityException denied) {
            // The notification permission was withdrawn in the meantime: nothing is shown.
        }
    }

    public static void showFileNotification(Context context, File file, String title, String description, ExportFileType fileType) {
        showExportNotification(context, file, title, description, fileType);
    }
}
