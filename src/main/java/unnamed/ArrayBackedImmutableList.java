/*
 * Presents every second slot of an Object array as a read-only list: element i is read from
 * elements[offset + 2*i], and size is the given length.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedImmutableList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final transient Object[] elements;

    public ArrayBackedImmutableList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // With offset 1, index 2 reads elements[5], so the array needs at least offset + 2*length
        // - 1 slots; i is checked against length first.
        Object obj = this.elements[i * 2 + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
