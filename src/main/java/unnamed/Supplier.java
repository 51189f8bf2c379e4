package unnamed;

/**
 * Supplies a {@link Value}.
 */
public interface Supplier {
    /**
     * The interface sets no rule on reuse, caching or null results.
     */
    Value get();
}
