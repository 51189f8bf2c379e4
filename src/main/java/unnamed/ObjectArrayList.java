/*
 * An array-backed list that grows its array when it is full, supports random access, and can be
 * copied into a mutable list with a chosen capacity. Mutating methods call b() before touching the
 * array and then increase modCount. Reads check indexes against count, not against the array
 * length.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends om3 implements RandomAccess {

    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    /**
     * Shared empty list, built with isMutable false over the shared empty array.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ELEMENTS, 0, false);
    public Object[] elements;
    /**
     * Number of live elements; the slots from count up to elements.length are spare.
     */
    public int count;

    public ObjectArrayList(Object[] elements, int count, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final void add(int index, Object element) {
        b();
        // index may equal count, which appends the element.
        if (index < 0 || index > count) {
            IndexErrors.outOfBounds(IndexMessages.format(this.count, index, (byte) 13, "Index:", ", Size:"));
            return;
        }
        Object[] elements = this.elements;
        int length = elements.length;
        int i = index + 1;
        if (count < length) {
            // The array has room: the tail shifts right by one. For example, count 3 and index 1
            // move elements 1..2 to slots 2..3.
            System.arraycopy(elements, index, elements, i, count - index);
        } else {
            // Full: grow the backing array and leave a gap at index
            Object[] objArr2 = new Object[ArrayCapacity.grow(length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, objArr2, 0, index);
            System.arraycopy(this.elements, index, objArr2, i, this.count - index);
            this.elements = objArr2;
        }
        // Stores into this.elements, which may now be the newly grown array.
        this.elements[index] = element;
        this.count++;
        this.modCount++;
    }

    @Override
    public final boolean add(Object element) {
        b();
        int count = this.count;
        Object[] elements = this.elements;
        int length = elements.length;
        // The array is full, so it is copied into a larger one before storing at position count.
        if (count == length) {
            int newLength = ArrayCapacity.grow(length, 3, 2, 1, 10);
            this.elements = Arrays.copyOf(elements, newLength);
        }
        Object[] array = this.elements;
        int i = count + 1;
        this.count = i;
        array[count] = element;
        this.modCount = modCount + 1;
        return true;
    }

    public final void checkIndex(int index) {
        // Valid indexes run from 0 to count - 1.
        if (index < 0 || index >= count) {
            IndexErrors.outOfBounds(IndexMessages.format(count, index, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without RandomAccess are compared by the superclass.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List otherList = (List) obj;
        int size = this.count;
        if (size != otherList.size()) {
            return false;
        }
        if (obj instanceof ObjectArrayList) {
            ObjectArrayList other = (ObjectArrayList) obj;
            int i = 0;
            while (i < size) {
                // Elements must be non-null, since equals is called on this list's element.
                if (!this.elements[i].equals(other.elements[i])) {
                    return false;
                } else {
                    i++;
                }
            }
            return true;
        } else {
            int i2 = 0;
            while (i2 < size) {
                if (!this.elements[i2].equals(otherList.get(i2))) {
                    return false;
                } else {
                    i2++;
                }
            }
            return true;
        }
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Same 31-based formula as List.hashCode, and it needs non-null elements.
            result = (result * 31) + this.elements[i].hashCode();
        }
        return result;
    }

    @Override
    public final ProtobufList mutableCopyWithCapacity(int capacity) {
        // capacity must be at least count; smaller values call ImmutableErrors.invalidArgument()
        // and return null. Capacity 0 reuses the shared empty array, and larger copies pad the
        // extra slots with nulls.
        if (capacity >= count) {
            Object[] newElements = capacity == 0 ? EMPTY_ELEMENTS : Arrays.copyOf(elements, capacity);
            return new ObjectArrayList(newElements, count, true);
        }
        ImmutableErrors.invalidArgument();
        return null;
    }

    @Override
    public final Object remove(int index) {
        b();
        checkIndex(index);
        Object[] array = this.elements;
        Object value = array[index];
        int i = this.count;
        // Removing the last element needs no shift; otherwise the tail moves left by one.
        if (index < i - 1) {
            int i2 = index + 1;
            System.arraycopy(array, i2, array, index, i - index - 1);
        }
        this.count--;
        this.modCount++;
        return value;
    }

    @Override
    public final Object set(int index, Object element) {
        b();
        checkIndex(index);
        Object[] array = this.elements;
        Object value = array[index];
        array[index] = element;
        // set also increases modCount, even though the size stays the same.
        this.modCount++;
        return value;
    }

    @Override
    public final int size() {
        return count;
    }
}
