package unnamed;

import android.content.res.Resources;

/** Loads android.resource Uris of the app's resources through the loader for plain Uris. */
public final class ResourceUriLoader implements LoaderHandle {
    public final Resources resources;
    public final Object uriLoader;

    public ResourceUriLoader(Resources resources, Object uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
