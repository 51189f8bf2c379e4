package unnamed;

/** A model loader made by a loader factory. */
public interface LoaderHandle {
}
