/*
 * Supplies a SingletonValue through one static instance: the constructor wraps a new
 * SingletonValue in a LazyRef, and get returns that LazyRef's value field.
 */
package unnamed;

public final class SingletonProvider implements Supplier2 {
    public static final SingletonProvider instance = new SingletonProvider();
    public final LazyRef delegate;

    public SingletonProvider() {
        SingletonValue singletonValue = new SingletonValue();
        this.delegate = new LazyRef(singletonValue);
    }

    @Override
    public final Object get() {
        return (SingletonValue) this.delegate.value;
    }
}
