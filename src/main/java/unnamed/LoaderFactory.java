package unnamed;

/** Makes a resource model loader from the loader factory it is given. */
public interface LoaderFactory {
    LoaderHandle createLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory factory);
}
