/*
 * Stand-in (not the real library): Glide: a model loader factory, one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

interface ObjectLoaderFactory {
    ObjectLoader createFactory(EmptyLayoutBinding binding);
}
