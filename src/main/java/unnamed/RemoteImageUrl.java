package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

/** An image's web address as Glide loads it (its GlideUrl). */
public class RemoteImageUrl extends GlideUrl {
    public RemoteImageUrl(String url) {
        super(url);
    }
}
