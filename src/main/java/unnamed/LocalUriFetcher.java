/*
 * Base Glide data fetcher that opens a content Uri through a ContentResolver, with subclasses
 * supplying how the resource is opened and closed. loadData opens the resource inside the call,
 * keeps it in data and passes it to the callback. A FileNotFoundException is logged at debug level
 * when that is enabled and is reported as a load failure. cleanup later closes whatever was kept.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher implements DataFetcher {
    /**
     * Null until a load opens something; cleanup does nothing while it is null.
     */
    public Object data;
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean enabled;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean z) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.enabled = z;
    }

    /**
     * Called by cleanup() with the last opened resource; an IOException thrown here is swallowed there.
     */
    public abstract void closeResource(Object obj) throws IOException;

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            try {
                closeResource(obj);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback dataCallback) {
        try {
            Uri uri = this.uri;
            Object openResource = openResource(this.contentResolver, uri);
            // The opened resource is kept so that cleanup() can close it later.
            this.data = openResource;
            dataCallback.onDataReady(openResource);
        } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG, so the stack trace is only logged when this tag allows debug
            // output.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            dataCallback.onLoadFailed(e);
        }
    }

    public abstract Object openResource(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
