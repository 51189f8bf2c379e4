package unnamed;

/**
 * Tests a single Column and returns whether it matches.
 */
public interface ItemPredicate {
    boolean test(Column column);
}
