package unnamed;

/** Holds the one instance a singleton provider hands out (SingletonProvider, SingletonSupplier, SingletonHolder). */
public final class LazyRef {
    public final Object value;

    public LazyRef(Object value) {
        this.value = value;
    }
}
