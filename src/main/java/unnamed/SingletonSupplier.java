/*
 * A singleton Supplier2 whose get returns the DefaultProvider held in a LazyRef that the shared
 * INSTANCE creates.
 */
package unnamed;

public final class SingletonSupplier implements Supplier2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final LazyRef provider;

    public SingletonSupplier() {
        DefaultProvider defaultProvider = new DefaultProvider();
        provider = new LazyRef(defaultProvider);
    }

    @Override
    public final Object get() {
        return (DefaultProvider) provider.value;
    }
}
