/*
 * Builds and posts a notification whose tap opens an exported file. The file becomes a content URI
 * through the app's FileProvider. That URI goes into a view intent with read access granted, and
 * the intent is wrapped in a PendingIntent set as the content intent. The hash of the file name is
 * both the request code and the notification id, so exporting a file with the same name again
 * replaces the earlier notification.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.galvenix.invoiceapp.invoicemaker.billingapp.R;

import java.io.File;

/**
 * The notification of a finished export: a tap opens the saved file (through the app's
 * FileProvider) in a viewer for its type. Posted only when notifications are allowed.
 */
public final class NotificationUtils {
    public static final String CHANNEL_ID = "exported_files";

    private NotificationUtils() {
    }

    public static void showFileNotification(Context context, File file, String title, String description, ExportFileType fileType) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (!manager.areNotificationsEnabled()) {
            return;
        }
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // adds no second one, so this can run on every call.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that provider authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setDataAndType(uri, fileType.mimeType);
        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT swaps in the new intent for a PendingIntent with the same request
        // code. FLAG_IMMUTABLE is required when targeting API 31 and above.
        PendingIntent pending = PendingIntent.getActivity(context, file.getName().hashCode(), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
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
}
