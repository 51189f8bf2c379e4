package com.galvenix.invoiceapp.ui.managers.backup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.galvenix.invoiceapp.data.managers.backup.ListOfMapTypeToken;
import com.galvenix.invoiceapp.data.models.base.DataHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.NullCipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppDatabase;
import unnamed.PreferenceStore2;

/**
 * Writes and reads the app's backup: a zip with one entry per table, named after the table and
 * holding its rows as a JSON list of column maps, followed by the files of the attachment folder
 * (entries named "attached_files/..."). The zip runs through the cipher the app's native holder
 * (DataHolder) describes; with the holder empty the cipher passes the bytes through unchanged.
 * A restore empties every table of the app and inserts the backed-up rows, and replaces the
 * attachment folder with the backed-up files.
 */
public class DataBackupManager {
    public static final String ATTACHED_FILES = "attached_files";
    public static final String FILE_PREFIX = "InvoiceBackup_";
    public static final String FILE_SUFFIX = ".backup";

    public final Context context;
    public final Gson serializer;
    public final Cipher encryptCipher;
    public final Cipher decryptCipher;

    public DataBackupManager(Context context) {
        this.context = context.getApplicationContext();
        this.serializer = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        this.encryptCipher = createCipher(Cipher.ENCRYPT_MODE);
        this.decryptCipher = createCipher(Cipher.DECRYPT_MODE);
    }

    private static Cipher createCipher(int mode) {
        DataHolder holder = DataHolder.INSTANCE;
        if (holder.isDataEmpty()) {
            return new NullCipher();
        }
        try {
            Cipher cipher = Cipher.getInstance(holder.getTran());
            cipher.init(mode, new SecretKeySpec(holder.getKey().getBytes(StandardCharsets.UTF_8), holder.getAlgo()),
                    new IvParameterSpec(holder.getIv().getBytes(StandardCharsets.UTF_8)));
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
            return new NullCipher();
        }
    }

    /** A new backup's file name, from the current time: InvoiceBackup_20250131_093000.backup. */
    public static String backupFileName() {
        return FILE_PREFIX + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + FILE_SUFFIX;
    }

    /** The folder the attachments of documents and expenses are kept in. */
    public static File attachedFilesDir(Context context) {
        return new File(context.getFilesDir(), ATTACHED_FILES);
    }

    /** The folder device backups are written to. */
    public static File backupDir(Context context) {
        File root = context.getExternalFilesDir(null);
        return new File(root != null ? root : context.getFilesDir(), "Backup");
    }

    /** The app's tables, read from the database itself. */
    public static List<String> tableNames(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata' ORDER BY name", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /**
     * Every table that holds rows, by name, as lists of column maps. Blobs are kept as Base64
     * text. An app with no data gives an empty map.
     */
    public Map<String, List<Map<String, Object>>> collectBackupData() {
        SQLiteDatabase db = AppDatabase.getDatabase(context).getReadableDatabase();
        Map<String, List<Map<String, Object>>> data = new LinkedHashMap<>();
        for (String table : tableNames(db)) {
            List<Map<String, Object>> rows = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT * FROM `" + table + "`", null)) {
                while (cursor.moveToNext()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        switch (cursor.getType(i)) {
                            case Cursor.FIELD_TYPE_NULL:
                                row.put(cursor.getColumnName(i), null);
                                break;
                            case Cursor.FIELD_TYPE_INTEGER:
                                row.put(cursor.getColumnName(i), cursor.getLong(i));
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                row.put(cursor.getColumnName(i), cursor.getDouble(i));
                                break;
                            case Cursor.FIELD_TYPE_BLOB:
                                row.put(cursor.getColumnName(i), Base64.encodeToString(cursor.getBlob(i), Base64.NO_WRAP));
                                break;
                            default:
                                row.put(cursor.getColumnName(i), cursor.getString(i));
                        }
                    }
                    rows.add(row);
                }
            }
            if (!rows.isEmpty()) {
                data.put(table, rows);
            }
        }
        // The app's preferences go along as one key-value map under "prefs", which a restore
        // writes back (RestoreDataTask's "prefs").
        if (!data.isEmpty()) {
            data.put("prefs", Collections.singletonList(new LinkedHashMap<>(PreferenceStore2.getInstance(context).prefs.getAll())));
        }
        return data;
    }

    /** Writes the backup file; false (and no file left) when writing fails. */
    public boolean compress(File target, Map<String, ? extends List<?>> data, File attachedDir) {
        try (OutputStream out = new FileOutputStream(target)) {
            compress(out, data, attachedDir);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            target.delete();
            return false;
        }
    }

    /** The streams are chained as sink, cipher, buffer, zip; closing the zip finishes the cipher. */
    public void compress(OutputStream sink, Map<String, ? extends List<?>> data, File attachedDir) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(new javax.crypto.CipherOutputStream(sink, encryptCipher)));
        try {
            Type listType = new ListOfMapTypeToken().getType();
            for (Map.Entry<String, ? extends List<?>> entry : data.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                // Flushed, not closed: closing the writer would close the zip before later entries.
                Writer writer = new OutputStreamWriter(zip, StandardCharsets.UTF_8);
                serializer.toJson(entry.getValue(), listType, writer);
                writer.flush();
                zip.closeEntry();
            }
            if (attachedDir != null && attachedDir.isDirectory()) {
                File parent = attachedDir.getParentFile();
                zipFolder(attachedDir, zip, parent != null ? parent.getAbsolutePath() : "");
            }
        } finally {
            zip.close();
        }
    }

    /** Adds the folder's files, named relative to basePath, so they start with the folder's name. */
    public static void zipFolder(File folder, ZipOutputStream zip, String basePath) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                zipFolder(file, zip, basePath);
                continue;
            }
            String name = file.getAbsolutePath().substring(basePath.length());
            if (name.startsWith(File.separator)) name = name.substring(1);
            zip.putNextEntry(new ZipEntry(name.replace(File.separatorChar, '/')));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, zip);
            }
            zip.closeEntry();
        }
    }

    /**
     * Reads a backup: the tables come back as lists of column maps; the attachment folder is
     * emptied and refilled with the backed-up files. Null when the stream is no backup (it holds
     * none of the app's tables).
     */
    public Map<String, List<Map<String, Object>>> decompress(InputStream source) {
        Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
        File attachedDir = attachedFilesDir(context);
        File staging = new File(context.getCacheDir(), "restore_" + System.nanoTime());
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new javax.crypto.CipherInputStream(source, decryptCipher)))) {
            ZipEntry entry;
            boolean any = false;
            List<String> known = tableNames(AppDatabase.getDatabase(context).getReadableDatabase());
            while ((entry = zip.getNextEntry()) != null) {
                String name = entry.getName();
                any |= known.contains(name);
                if (("/" + name + "/").contains("/../")) continue;
                if (name.startsWith(ATTACHED_FILES + "/")) {
                    File out = new File(staging, name.substring(ATTACHED_FILES.length() + 1));
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os);
                    }
                } else if (!entry.isDirectory()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    copy(zip, bytes);
                    tables.put(name, parseJsonToListMap(new InputStreamReader(new java.io.ByteArrayInputStream(bytes.toByteArray()), StandardCharsets.UTF_8)));
                }
            }
            if (!any) {
                deleteTree(staging);
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            deleteTree(staging);
            return null;
        }
        // The old attachments are replaced, not merged with the backed-up ones.
        deleteTree(attachedDir);
        if (staging.exists()) {
            if (!staging.renameTo(attachedDir)) {
                attachedDir.mkdirs();
            }
        } else {
            attachedDir.mkdirs();
        }
        return tables;
    }

    public Map<String, List<Map<String, Object>>> decompress(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return decompress(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Each JSON object becomes a String-keyed map. */
    public List<Map<String, Object>> parseJsonToListMap(Reader reader) {
        List<Map<String, Object>> list = serializer.fromJson(reader, new DataBackupManager$parseJsonToListMap$listType$1().getType());
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Puts the backed-up rows back in one transaction: every table of the app is emptied, then
     * each backed-up row is inserted with the columns the table has. False when anything fails,
     * and then the database is left as it was.
     */
    public boolean insertDataToDb(Map<String, ? extends List<? extends Map<String, ?>>> tables) {
        SQLiteDatabase db = AppDatabase.getDatabase(context).getWritableDatabase();
        db.beginTransaction();
        try {
            for (String table : tableNames(db)) {
                db.delete("`" + table + "`", null, null);
            }
            List<String> known = tableNames(db);
            for (Map.Entry<String, ? extends List<? extends Map<String, ?>>> entry : tables.entrySet()) {
                String table = entry.getKey();
                if (!known.contains(table)) continue;
                Map<String, String> columns = columnTypes(db, table);
                for (Map<String, ?> row : entry.getValue()) {
                    ContentValues values = new ContentValues();
                    for (Map.Entry<String, ?> cell : row.entrySet()) {
                        String type = columns.get(cell.getKey());
                        if (type == null) continue;
                        putValue(values, cell.getKey(), type, cell.getValue());
                    }
                    db.insertOrThrow("`" + table + "`", null, values);
                }
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }

    private static Map<String, String> columnTypes(SQLiteDatabase db, String table) {
        Map<String, String> columns = new LinkedHashMap<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (cursor.moveToNext()) {
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                columns.put(cursor.getString(cursor.getColumnIndexOrThrow("name")), type == null ? "" : type.toUpperCase(Locale.ROOT));
            }
        }
        return columns;
    }

    private static void putValue(ContentValues values, String column, String type, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (type.contains("BLOB") && value instanceof String) {
            values.put(column, Base64.decode((String) value, Base64.NO_WRAP));
        } else if (value instanceof Long || value instanceof Integer) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Double) {
            double d = (Double) value;
            if (type.contains("INT") && d == Math.rint(d)) {
                values.put(column, (long) d);
            } else {
                values.put(column, d);
            }
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else {
            values.put(column, value.toString());
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    public static void deleteTree(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }
}
