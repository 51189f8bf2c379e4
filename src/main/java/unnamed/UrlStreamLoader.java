/*
 * Routes web-address models to a wrapped RemoteImageUrl stream loader: handles decides which
 * models qualify, and load converts each accepted model into that loader's model type.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/** Loads a web address (a URL, or its text) through the registered RemoteImageUrl stream loader. */
public final class UrlStreamLoader implements ObjectLoader {
    private final ModelLoader<RemoteImageUrl, InputStream> urlLoader;
    public final int kind;

    public UrlStreamLoader(ModelLoader<RemoteImageUrl, InputStream> urlLoader, int kind) {
        this.urlLoader = urlLoader;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        // Any String beginning with "http" qualifies, so https addresses match as well; other
        // strings and non-URL objects are left to other loaders.
        return model instanceof java.net.URL || model instanceof String && ((String) model).startsWith("http");
    }

    @Override
    public ModelLoader.LoadData load(Object model, int width, int height, Options options) {
        return urlLoader.buildLoadData(new RemoteImageUrl(model.toString()), width, height, options);
    }
}
