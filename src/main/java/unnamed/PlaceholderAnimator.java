/*
 * An ArrayBuilder subclass that declares no members of its own.
 */
package unnamed;

public final class PlaceholderAnimator extends ArrayBuilder {
}
