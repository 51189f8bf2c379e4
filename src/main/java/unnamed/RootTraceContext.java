/*
 * Builds two shared frozen BindingMap values at class load: ROOT with no parent and no bindings
 * added, and DISABLED, a child of ROOT binding KEY_IS_ROOT_TRACE to TRUE.
 */
package unnamed;

/**
 * Holds an empty frozen {@link BindingMap} and one that marks the root trace.
 */
public final class RootTraceContext extends BindingMap {
    public static final BindingMap ROOT =
            new RootTraceContext(null, new ExtraSet(0)).freeze();

    public static final BindingMap DISABLED;

    static {
        BindingMap builder = new RootTraceContext(ROOT, new ExtraSet(0));
        boolean mutable = !builder.frozen;
        Boolean value = Boolean.TRUE;
        // Both checks must pass before the put: the new map must not be frozen yet and the key
        // must not already be bound.
        CommonUtils.checkState("Can't mutate after handing to trace", mutable);
        CommonUtils.checkState("Key already present", !builder.isKeyPresent());
        builder.bindings.put(BindingMap.KEY_IS_ROOT_TRACE, value);
        DISABLED = builder.freeze();
    }

    public RootTraceContext(BindingMap parent, ExtraSet extras) {
        super(parent, extras);
    }
}
