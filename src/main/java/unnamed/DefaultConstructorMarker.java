package unnamed;

/**
 * Marks the extra constructors the enum companions are built with; never instantiated.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
