package unnamed;

/** Stand-in for a lifecycle/coroutines internal of a saved-state holder (only DialogBinding kind 18 names it): only the members it calls. */
/* A state flow cell: update sets the value when expected is null or equals the current one. */
public final class StateCell {
    public Object value;

    public boolean update(Object expected, Object newValue) {
        if (expected != null && !expected.equals(value)) return false;
        value = newValue;
        return true;
    }
}
