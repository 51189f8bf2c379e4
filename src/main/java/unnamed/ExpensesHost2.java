package unnamed;

/**
 * A screen seen as the owner of its view models, as VendorTabSupplier reads it: the primary is its
 * view-model store, the secondary its default factory, the tertiary its default creation extras.
 */
public interface ExpensesHost2 {
    Object getPrimary();

    Object getSecondary();

    Object getTertiary();
}
