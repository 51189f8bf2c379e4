/*
 * Wraps a ValueHolder3 and delegates equality and text to it, with EMPTY as a shared instance
 * around a freshly built holder.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ImmutableWrapper {
    public static final HashFactory constantFactory = new HashFactory(5);
    public static final ImmutableWrapper EMPTY;
    public final ValueHolder3 value;

    static {
        List emptyList = Collections.EMPTY_LIST;
        EMPTY = new ImmutableWrapper(new ValueHolder3());
    }

    public ImmutableWrapper(ValueHolder3 value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ImmutableWrapper) && ((ImmutableWrapper) obj).value.equals(this.value);
    }

    @Override
    public final int hashCode() {
        // The hash is the bitwise complement of the wrapped value's hash, so the two never
        // collide; for example, a value hash of 0 gives -1.
        return ~this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
