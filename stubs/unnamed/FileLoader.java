/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

/** Loads a file path (a string) through a Uri to file-descriptor loader. */
final class FileLoader implements ObjectLoader {
    final ModelLoader<Uri, ParcelFileDescriptor> uriLoader;
    final int kind;

    FileLoader(ModelLoader<Uri, ParcelFileDescriptor> uriLoader, int kind) { this.uriLoader = uriLoader; this.kind = kind; }

    public boolean handles(Object model) { return model instanceof String; }

    public ModelLoader.LoadData load(Object model, int width, int height, Options options) {
        String path = (String) model;
        Uri uri = path.startsWith("/") ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path);
        return uriLoader == null || !uriLoader.handles(uri) ? null : uriLoader.buildLoadData(uri, width, height, options);
    }
}
