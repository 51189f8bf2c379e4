/*
 * Callers ask handles before load; handles accepts only the two schemes below, and load passes the
 * URI text to the delegate as a GlideUrl.
 */
package unnamed;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader.LoadData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Hands http and https URIs to the wrapped loader as URLs. */
public final class SchemeFilteringLoader implements ObjectLoader {
    /**
     * Matching is case-sensitive, and a URI without a scheme gives null, which the set never
     * contains.
     */
    public static final Set SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ObjectLoader delegate;

    public SchemeFilteringLoader(ObjectLoader downloadOnlyLoader) {
        delegate = downloadOnlyLoader;
    }

    @Override
    public final boolean handles(Object uri) {
        return SUPPORTED_SCHEMES.contains(((Uri) uri).getScheme());
    }

    @Override
    public final LoadData load(Object uri, int width, int height, Options options) {
        // Assumes handles accepted this URI; the whole URI string becomes the URL.
        GlideUrl url = new GlideUrl(((Uri) uri).toString());
        return delegate.load(url, width, height, options);
    }
}
