/*
 * Stand-in (not the real library): Firebase components: the container a component factory gets its dependencies from, one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

interface DependencyContainer {
    Object get(DependencyKey key);
}
