package unnamed;

/**
 * Marks the extra constructors the companions and singletons are built with; never instantiated.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
