/*
 * A descriptor that keeps a frozen BindingMap as its style and resolves its effective style by
 * merging that map with whatever getBase returns.
 */
package unnamed;

import java.util.UUID;

public abstract class ThemedDescriptor extends BaseDescriptor {
    public final BindingMap style;

    public ThemedDescriptor(String name, UUID uuid, String modelDescription, BindingMap eventMap, LoadSlot priority) {
        super(name, uuid, modelDescription, priority);
        // Both constructors accept the map only if its frozen flag is set, and check it before
        // storing the map.
        ViewBindings.checkState(eventMap.frozen);
        this.style = eventMap;
    }

    public ThemedDescriptor(String name, BaseDescriptor parent, BindingMap eventMap, LoadSlot priority) {
        super(name, parent, priority);
        ViewBindings.checkState(eventMap.frozen);
        this.style = eventMap;
    }

    @Override
    public final BindingMap resolveStyle() {
        return BindingMap.merge(this.style, this.getBase());
    }
}
