package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** The display name of a picked file: the provider's DISPLAY_NAME, else the last path segment. */
public class FileNameResolver {
    public static String getFileName(Uri uri, Context context) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name != null ? name : "";
    }

    /** getFileName under the name the expense editor's receipt results use. */
    public static String resolveName(Uri uri, Context context) {
        return getFileName(uri, context);
    }

    /** Reads a parcelable of the given class from the parcel (API 33's typed form where there is one). */
    public static android.os.Parcelable readParcelable(android.os.Parcel parcel, ClassLoader loader, Class clazz) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            return (android.os.Parcelable) parcel.readParcelable(loader, clazz);
        }
        android.os.Parcelable value = parcel.readParcelable(loader);
        return clazz.isInstance(value) ? value : null;
    }
}
