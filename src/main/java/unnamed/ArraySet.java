/*
 * A set stored in two parallel arrays: hashes holds each element's hash and values holds the
 * element itself, in the same slot, with size counting the live entries. Every lookup in add,
 * contains and remove goes through DialogUtils.indexOf. It returns a non-negative slot when the
 * element is present; otherwise the bitwise complement of its result is the slot where the element
 * belongs. add and removeAt are the only methods that reallocate or shift the arrays, and they
 * always move both arrays together, so hashes[i] keeps describing values[i]. The bulk operations
 * are built on top of these two methods. Mutators take a snapshot of size and throw
 * ConcurrentModificationException if it has changed before they finish.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set, SetExtras {
    /**
     * Hash of each stored element, with 0 for null; slots at or beyond size are unused capacity.
     */
    public int[] hashes = ArraySetDefaults.EMPTY_INTS;
    /**
     * Stored elements, each in the same slot as its hash.
     */
    public Object[] values = ArraySetDefaults.EMPTY_OBJECTS;
    /**
     * Number of live entries, and the value the ConcurrentModificationException checks compare
     * against.
     */
    public int size;

    @Override
    public final boolean add(Object element) {
        int idx, hash;

        // Snapshot of size, compared again after allocation and again before the write.
        int oldSize = size;
        // null is hashed as 0 so it can be stored and found like any other element.
        if (element == null) {
            hash = 0;
            idx = DialogUtils.indexOf(this, null, 0);
        } else {
            hash = element.hashCode();
            idx = DialogUtils.indexOf(this, element, hash);
        }

        // The element is already present, so the set is left unchanged.
        if (idx >= 0) {
            return false;
        }

        // On a miss, the complement of the result gives the insertion slot.
        int index = ~idx;
        int[] oldHashes = hashes;
        // When the arrays are full, capacity grows to 4 below 4 entries, to 8 below 8 entries, and
        // by half above that; for example, 8 entries grow to 12 and 12 grow to 18.
        if (oldSize >= oldHashes.length) {
            int n = 4;
            if (oldSize >= 8) {
                n = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                n = 8;
            }

            Object[] oldValues = values;
            int[] newHashes = new int[n];
            hashes = newHashes;
            values = new Object[n];

            if (oldSize != size) {
                throw new ConcurrentModificationException();
            }

            if (newHashes.length != 0) {
                ArrayCopyUtils.copyInts(0, 0, oldHashes.length, oldHashes, newHashes);
                Object[] newValues = values;
                ArrayCopyUtils.copyObjectsRange(0, oldValues.length, 6, oldValues, newValues);
            }
        }

        // Unless the new element is appended at the end, entries from index onward shift up one
        // slot to open it.
        if (index < oldSize) {
            int[] hs = hashes;
            ArrayCopyUtils.copyInts(index + 1, index, oldSize, hs, hs);
            Object[] vs = values;
            ArrayCopyUtils.copyObjects(index + 1, index, oldSize, vs, vs);
        }

        int newSize = size;
        // This check also stops a write past capacity if the arrays were replaced in the meantime.
        if (oldSize != newSize || index >= hashes.length) {
            throw new ConcurrentModificationException();
        }

        hashes[index] = hash;
        values[index] = element;
        size = newSize + 1;
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        // Calling getClass() on a null argument throws NullPointerException before anything is
        // changed.
        elements.getClass();
        boolean changed = false;
        int oldSize = size;
        int newLength = elements.size() + oldSize;
        int p1 = size;
        int[] n = hashes;
        int length = n.length;
        // Room for every incoming element is reserved up front, so the add calls below never need
        // to grow the arrays; incoming duplicates just leave spare slots.
        if (length < newLength) {
            Object[] oldValues = values;
            int[] ints = new int[newLength];
            hashes = ints;
            values = new Object[newLength];
            if (p1 > 0) {
                ArrayCopyUtils.copyInts(0, 0, p1, n, ints);
                Object[] o1 = values;
                ArrayCopyUtils.copyObjectsRange(0, size, 6, oldValues, o1);
            }
        }

        if (size != p1) {
            throw new ConcurrentModificationException();
        }

        // changed becomes true if at least one element was new.
        for (Object object : elements) {
            changed |= add(object);
        }

        return changed;
    }

    @Override
    public final void clear() {
        // Swaps in the empty default arrays instead of nulling each slot, which drops every
        // reference at once.
        if (size != 0) {
            hashes = ArraySetDefaults.EMPTY_INTS;
            values = ArraySetDefaults.EMPTY_OBJECTS;
            size = 0;
        }

        if (size != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object element) {
        int result = element == null ? DialogUtils.indexOf(this, null, 0) : DialogUtils.indexOf(this, element, element.hashCode());
        return result >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    public final Object removeAt(int index) {
        int oldSize = size;
        Object[] oldValues = values;
        Object removed = oldValues[index];

        // Removing the only entry goes through clear, so the set returns to the empty default
        // arrays.
        if (oldSize <= 1) {
            clear();
        } else {
            int newSize = oldSize - 1;
            int[] oldHashes = hashes;
            int n = 8;

            // The arrays shrink only when capacity is above 8 and less than a third of it is in
            // use. The new capacity is 8, or 1.5 times oldSize when oldSize is above 8; for
            // example, capacity 36 holding 10 entries becomes 15.
            if (oldHashes.length > 8 && oldSize < oldHashes.length / 3) {
                if (oldSize > 8) {
                    n = oldSize + (oldSize >> 1);
                }

                int[] newHashes = hashes = new int[n];
                values = new Object[n];

                // Entries before and after index are copied into the smaller arrays, skipping the
                // removed slot.
                if (index > 0) {
                    ArrayCopyUtils.copyInts(0, 0, index, oldHashes, newHashes);
                    ArrayCopyUtils.copyObjectsRange(0, index, 6, oldValues, values);
                }

                if (index < newSize) {
                    int[] n1 = hashes;
                    ArrayCopyUtils.copyInts(index, index + 1, oldSize, oldHashes, n1);
                    ArrayCopyUtils.copyObjects(index, index + 1, oldSize, oldValues, values);
                }
            } else {
                // Without shrinking, the gap is closed in place and the freed last slot is nulled
                // so the removed object is no longer referenced.
                if (index < newSize) {
                    int[] hs = hashes;
                    ArrayCopyUtils.copyInts(index, index + 1, oldSize, hs, hs);
                    Object[] vs = values;
                    ArrayCopyUtils.copyObjects(index, index + 1, oldSize, vs, vs);
                }
                values[newSize] = null;
            }

            if (oldSize != size) {
                throw new ConcurrentModificationException();
            }
            size = newSize;
        }

        return removed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The set equals any Set of the same size that contains each of these values. A
        // NullPointerException or ClassCastException thrown by the other set's contains counts as
        // not equal.
        if (o instanceof Set && size == ((Set) o).size()) {
            try {
                int count = size;
                for (int i = 0; i < count; i++) {
                    Object value = values[i];
                    if (!((Set) o).contains(value)) {
                        return false;
                    }
                }
                return true;
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Sums the stored hashes, which matches the Set contract of summing element hash codes
        // with null counted as 0, as long as no element's hash changes while it is stored.
        int[] n = hashes;
        int count = size;
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += n[i];
        }
        return sum;
    }

    @Override
    public final boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new WeakRefIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        int index = element == null ? DialogUtils.indexOf(this, null, 0) : DialogUtils.indexOf(this, element, element.hashCode());
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        boolean changed = false;
        for (Object element : elements) {
            changed |= remove(element);
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        boolean changed = false;
        int n = size;
        // Walks from the end, so the left shift in removeAt only moves entries that have already
        // been checked.
        for (int i = n - 1; -1 < i; i--) {
            if (!elements.contains(values[i])) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object[] toArray() {
        return ArrayCopyUtils.copyOfRange(values, 0, size);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        int count = size;
        // If the caller's array is too small, a new one with the same component type is allocated;
        // if it is larger, the slot just after the last element is set to null.
        if (array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        } else if (array.length > count) {
            array[count] = null;
        }

        Object[] o = values;
        ArrayCopyUtils.copyObjects(0, 0, size, o, array);
        return array;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }

        // The buffer is presized at about 14 characters per element.
        StringBuilder sb = new StringBuilder(size * 14);
        sb.append('{');
        int count = size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(", ");
            }

            Object value = values[i];
            // An element that is this set itself prints as text instead of calling this toString
            // again, which would recurse without end.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Set)");
            }
        }

        sb.append('}');
        return sb.toString();
    }
}
