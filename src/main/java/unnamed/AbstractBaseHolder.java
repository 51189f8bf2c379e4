/*
 * Declares an abstract subtype of SqlPlaceholderHelper that adds no members.
 */
package unnamed;

public abstract class AbstractBaseHolder extends SqlPlaceholderHelper {}
