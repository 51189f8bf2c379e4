/*
 * Static helpers. Precondition checks hand their failure messages to ErrorReporter, ErrorLog,
 * ImmutableErrors or Logger2, and a check returns normally only when its condition holds. Other
 * helpers read parcelables from intents and query a ContentResolver for file paths or copies.
 * Index checks build Guava-style messages through StringFormatting, and formatMessage does lenient
 * "%s" formatting. The static constants are built once in the static initializer at the end of the
 * class; the helpers share no other state.
 */
package unnamed;

import android.view.View;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommonUtils {
    /** The shared instance the detail screen makes before reading theme colours. */
    public static CommonUtils instance;
    public static final NamedCode resumeToken;
    /**
     * A zero-length array shared by every reader, so no new empty array is allocated each time.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final ApiFeature CLIENT_TELEMETRY;
    public static final ApiFeature[] CLIENT_TELEMETRY_FEATURES;

    public CommonUtils() {
    }

    public CommonUtils(int kind) {
    }

    /** The colour the theme gives the attribute (e.g. colorOnBackground). */
    public static int getThemeColor(Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // With resolveRefs true, an attribute that points at a colour resource yields a non-zero
        // resourceId, and ContextCompat loads that colour. Otherwise the colour value is read
        // directly from value.data.
        return value.resourceId != 0 ? androidx.core.content.ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** ViewUtils.findChildViewById under the name the expense list's rows use. */
    public static View findChildViewById(View rootView, int id) {
        return ViewUtils.findChildViewById(rootView, id);
    }

    /** ViewUtils.formatDate under the name the expense list's rows use. */
    public static String formatDate(String pattern, long millis) {
        return ViewUtils.formatDate(pattern, millis);
    }

    /**
     * Unlike checkConditionOrFail, which takes the same (message, condition) order, a failure here
     * goes to ErrorReporter.throwInvalidArgument instead of ErrorLog.throwInvalidState.
     */
    public static void checkArgumentWithMessage(String msg, boolean condition) {
        if (!condition) ErrorReporter.throwInvalidArgument(msg);
    }

    public static void checkPrecondition(boolean state) {
        if (!state) ImmutableErrors.throwInvalid();
    }

    /**
     * Compares Looper identity. Example: a handler on thread "main" checked from a thread with no
     * looper gives "Must be called on main thread, but got null current looper." The StringBuilder
     * capacity only presizes the buffer.
     */
    public static void checkCalledOnHandlerThread(Handler handler) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != handler.getLooper()) {
            String name = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            String name2 = handler.getLooper().getThread().getName();
            StringBuilder sb = new StringBuilder(name.length() + 9 + name2.length() + 27);
            DateUtils.appendAll(sb, "Must be called on ", name2, " thread, but got ", name);
            sb.append(".");
            throw new IllegalStateException(sb.toString());
        }
    }

    public static void checkNotEmpty(String s) {
        if (TextUtils.isEmpty(s)) ErrorReporter.throwInvalidArgument("Given String is empty or null");
    }

    public static void checkNotEmptyWithMessage(String str, String msg) {
        if (TextUtils.isEmpty(str)) ErrorReporter.throwInvalidArgument(msg);
    }

    /**
     * Fails only when the current looper is the main looper; methodName becomes the failure
     * message.
     */
    public static void checkNotOnMainThread(String methodName) {
        if (Looper.getMainLooper() == Looper.myLooper()) ErrorLog.throwInvalidState(methodName);
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) Logger2.throwNullPointer("null reference");
    }

    public static void checkNotNullWithMessage(Object obj, String msg) {
        if (obj == null) Logger2.throwNullPointer(msg);
    }

    /**
     * Same check and delegate as checkNotNullWithMessage.
     */
    public static void requireNonNull(Object obj, String msg) {
        if (obj == null) Logger2.throwNullPointer(msg);
    }

    public static void checkConditionOrFail(String msg, boolean condition) {
        if (!condition) ErrorLog.throwInvalidState(msg);
    }

    /**
     * Uses the application context's files directory, so any context gives the same path. Example:
     * "prefs.pb" resolves to <filesDir>/datastore/prefs.pb.
     */
    public static final File getDataStoreFile(Context context, String fileName) {
        File filesDir = context.getApplicationContext().getFilesDir();
        return new File(filesDir, "datastore/".concat(fileName));
    }

    /**
     * Takes one of three routes. If the boolean extra name + "_ixt_file" (e.g. "invoice_ixt_file")
     * is true, the parcelable is read from a file. Otherwise, on API 34+, a typed getter is used.
     * Below 34, the untyped extra is returned only if clazz.isInstance accepts it, so a wrong type
     * gives null.
     */
    public static Parcelable getParcelableFromIntent(Intent intent, String name, Class clazz) {
        // Dereferences intent so that a null intent fails here with a NullPointerException.
        intent.getClass();
        if (intent.getBooleanExtra(name.concat("_ixt_file"), false)) {
            // The extra holds the path of a file with the marshalled parcelable; the file is removed after reading.
            String stringExtra = intent.getStringExtra(name);
            // A missing path extra or a file that doesn't exist falls through to the final return
            // null.
            if (stringExtra != null) {
                File file = new File(stringExtra);
                if (file.exists()) {
                    Parcel parcel = Parcel.obtain();
                    parcel.getClass();
                    try {
                        byte[] bytes = FileUtils.readBytes(file);
                        // An empty file is deleted and gives null (see below); a non-empty one is
                        // unmarshalled and the parcel is rewound to position 0 before reading.
                        if (bytes.length != 0) {
                            parcel.unmarshall(bytes, 0, bytes.length);
                            parcel.setDataPosition(0);
                            Parcelable parcelable = FileNameResolver.readParcelable(parcel, clazz.getClassLoader(), clazz);
                            // Whether or not reading succeeded, the file is deleted once read, and
                            // the parcel is recycled before returning.
                            if (parcelable == null && file.exists()) {
                                try {
                                    file.delete();
                                } catch (Throwable ignored) {
                                }
                            }
                            parcel.recycle();
                            if (parcelable != null) {
                                file.delete();
                            }
                            return parcelable;
                        }
                        if (file.exists()) {
                            try {
                                file.delete();
                            } catch (Throwable ignored) {
                            }
                        }
                        parcel.recycle();
                        return null;
                    } catch (Throwable th) {
                        boolean exists;
                        try {
                            exists = file.exists();
                        } catch (Throwable th2) {
                            parcel.recycle();
                            throw th2;
                        }
                        if (exists) {
                            try {
                                file.delete();
                            } catch (Throwable ignored) {
                            }
                        }
                        parcel.recycle();
                        return null;
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= 34) {
            return (Parcelable) IntentApiHelper.getParcelableExtra(intent, name, clazz);
        } else {
            Parcelable parcelableExtra = intent.getParcelableExtra(name);
            if (clazz.isInstance(parcelableExtra)) {
                return parcelableExtra;
            }
            return null;
        }
        return null;
    }

    /**
     * Reads the "_data" column of the first row. Null comes back when the cursor is null or empty,
     * or when the query or getColumnIndexOrThrow throws an Exception. The cursor is closed on
     * every exit path.
     */
    public static String getDataPathFromUri(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        String string;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            } else {
                string = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        return string;
    }

    public static Drawable getDrawableCompat(Context context, int i) {
        // Delegates to the DrawableManager singleton.
        return DrawableManager.getInstance().getDrawable(context, i);
    }

    /**
     * Does nothing here, as do onIndexChanged and onCharReceived below; onCharReceived always
     * returns false.
     */
    public void applyTypeface(Typeface typeface, boolean z) {
    }

    /**
     * Takes the display name from the first row of the provider's metadata and streams the content
     * into a cache file of that name. query.getClass() forces a NullPointerException if the query
     * returned null.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        Cursor query = context.getContentResolver().query(uri, null, null, null, null);
        query.getClass();
        int columnIndex = query.getColumnIndex("_display_name");
        int columnIndex2 = query.getColumnIndex("_size");
        query.moveToFirst();
        String string = query.getString(columnIndex);
        Long.toString(query.getLong(columnIndex2));
        query.close();
        // Only the last path segment of the provider's display name is used, so the copy stays in the cache directory.
        File file = new File(context.getCacheDir(), new File(string).getName());
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            inputStream.getClass();
            // The buffer holds available() bytes, clamped to the range 8 KiB to 1 MiB. Example:
            // 500 available gives 8192; 5,000,000 gives 1,048,576.
            byte[] buffer = new byte[Math.max(Math.min(inputStream.available(), 1048576), 8192)];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            fileOutputStream.close();
            StringBuilder sb = new StringBuilder("Path ");
            sb.append(file.getPath());
            Log.e("File Path", sb.toString());
            Log.e("File Size", "Size " + file.length());
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            message.getClass();
            Log.e("Exception", message);
        }
        String path = file.getPath();
        path.getClass();
        return path;
    }

    /**
     * Returns the nested bundle under str. If it is missing or not a Bundle, the long message goes
     * to ErrorReporter, and null is returned if that call comes back.
     */
    public static final Bundle getRequiredBundle(Bundle bundle, String str) {
        Bundle bundle2 = bundle.getBundle(str);
        if (bundle2 != null) {
            return bundle2;
        }
        ErrorReporter.throwInvalidArgument(LayoutInflaterHelper.concat("No valid saved state was found for the key '", str, "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2. NaN is routed to
     * ErrorReporter instead.
     */
    public static int roundToInt(float f) {
        if (!Float.isNaN(f)) {
            return Math.round(f);
        }
        ErrorReporter.throwInvalidArgument("Cannot round NaN value.");
        return 0;
    }

    /**
     * Replaces each "%s" in the template with the next argument; arguments left over are appended in square brackets.
     * Arguments whose toString() throws are shown by class name and identity hash instead.
     */
    public static String formatMessage(String template, Object... args) {
        // The first pass overwrites each slot of args with its string form, so an array passed in
        // directly is changed.
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String objectName = DateUtils.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), e);
                    text = LayoutInflaterHelper.concatAll("<", objectName, " threw ", e.getClass().getName(), ">");
                }
            }
            args[i] = text;
        }
        // The capacity reserves about 16 characters per argument.
        StringBuilder sb = new StringBuilder(template.length() + args.length * 16);
        int templateStart = 0;
        int argIndex = 0;
        // Example: ("%s of %s", 1, 2, 3) gives "1 of 2 [3]". With fewer arguments than
        // placeholders, as in ("%s %s", "a"), the leftover "%s" stays literal: "a %s".
        while (argIndex < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            sb.append(template, templateStart, placeholderStart);
            sb.append(args[argIndex]);
            argIndex++;
            templateStart = placeholderStart + 2;
        }
        sb.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Valid when 0 <= i < i2. Example: (3, 3) throws "index (3) must be less than size (3)". A
     * negative index is reported before the size is checked; a negative size with a non-negative
     * index goes to ErrorReporter.
     */
    public static void checkElementIndex(int i, int i2) {
        String message;
        if (i < 0 || i >= i2) {
            if (i < 0) {
                message = StringFormatting.format("%s (%s) must not be negative", "index", i);
            } else if (i2 >= 0) {
                message = StringFormatting.format("%s (%s) must be less than size (%s)", "index", i, i2);
            } else {
                StringBuilder sb = new StringBuilder(String.valueOf(i2).length() + 15);
                ErrorReporter.throwInvalidArgument(LayoutInflaterHelper.appendAndBuild(i2, "negative size: ", sb));
                return;
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Valid when 0 <= start <= end <= size, so end == size passes. Start is checked first, then
     * end, then order. Example: (2, 1, 5) gives "end index (1) must not be less than start index
     * (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = badPositionIndex("start index", start, size);
            } else if (end < 0 || end > size) {
                message = badPositionIndex("end index", end, size);
            } else {
                message = StringFormatting.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Unlike checkElementIndex, index == size is not reported here; only index > size is.
     */
    public static String badPositionIndex(String desc, int index, int size) {
        if (index < 0) {
            return StringFormatting.format("%s (%s) must not be negative", desc, index);
        }
        if (size >= 0) {
            return StringFormatting.format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        StringBuilder sb = new StringBuilder(String.valueOf(size).length() + 15);
        ErrorReporter.throwInvalidArgument(LayoutInflaterHelper.appendAndBuild(size, "negative size: ", sb));
        return null;
    }

    public void onIndexChanged(int index) {
    }

    public boolean onCharReceived(char unicodeChar) {
        return false;
    }

    static {
        resumeToken = new NamedCode("RESUME_TOKEN", 7);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        CLIENT_TELEMETRY = new ApiFeature("CLIENT_TELEMETRY", 1L);
        // The array holds the same CLIENT_TELEMETRY instance created above.
        CLIENT_TELEMETRY_FEATURES = new ApiFeature[]{CLIENT_TELEMETRY};
    }
}
