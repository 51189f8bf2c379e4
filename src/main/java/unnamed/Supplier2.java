package unnamed;

/** A supplier of one value on demand (javax.inject.Provider / Guava Supplier form): {@code get}. */
public interface Supplier2 {
    Object get();
}
