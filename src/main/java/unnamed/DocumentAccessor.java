/*
 * Declares Uri-based document operations: existence checks, File conversion, deletion, output and
 * input streams, moving one Uri to another, plus a root name.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsg;
import com.google.android.gms.internal.measurement.zzsi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface DocumentAccessor {
    boolean exists(Uri uri) throws zzsg, zzsi;

    String getRootName();

    File toFile(Uri uri) throws zzsg, zzsi;

    void delete(Uri uri) throws IOException;

    OutputStream openOutputStream(Uri uri) throws IOException;

    void moveDocument(Uri uri, Uri uri2) throws IOException;

    DocumentStream openStream(Uri uri);
}
