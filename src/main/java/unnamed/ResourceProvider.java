package unnamed;

/** Builds the loader for a model type from the loader registry (ExportUtils' Uri loader). */
public interface ResourceProvider {
    Object createUriLoader(EmptyLayoutBinding multiFactoryGlideModule);
}
