package unnamed;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/** Builds a Glide loader from Glide's loader registry (ExportUtils: String models through the Uri asset-file loader). */
public interface ResourceProvider {
    Object createUriLoader(MultiModelLoaderFactory multiFactoryGlideModule);
}
