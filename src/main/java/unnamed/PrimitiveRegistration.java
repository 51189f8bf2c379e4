/*
 * Registers the given ChangeObserver with the ObserverRegistry as soon as it is built, and keeps
 * references to both in its fields.
 */
package unnamed;

public final class PrimitiveRegistration {
    public final ObserverRegistry registry;
    public ChangeObserver key;

    public PrimitiveRegistration(ObserverRegistry registry, ChangeObserver key) {
        this.registry = registry;
        this.key = key;
        registry.add(key);
    }
}
