package unnamed;

/**
 * Declares no members, so it behaves exactly as ViewPropertyBase.
 */
public final class DefaultPlaceholder extends ViewPropertyBase {
}
