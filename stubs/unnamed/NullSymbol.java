package unnamed;

/** Stand-in for a lifecycle/coroutines internal of a saved-state holder (only DialogBinding kind 18 names it): only the members it calls. */
public final class NullSymbol {
}
