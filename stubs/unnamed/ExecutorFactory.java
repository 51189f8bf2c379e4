/*
 * Stand-in (not the real library): Firebase components: a component factory, one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

interface ExecutorFactory {
    Object createExecutor(DependencyContainer container);
}
