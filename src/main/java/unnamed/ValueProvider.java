/*
 * Extends LayoutProvider with a single accessor that returns a RegexMatch.
 */
package unnamed;

public interface ValueProvider extends LayoutProvider {
    RegexMatch getValue();
}
