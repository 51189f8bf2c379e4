/*
 * Read-only random-access List base whose contents come from the size() and get(i) that subclasses
 * supply. The static factories return the shared EmptyImmutableSet.EMPTY for empty input, go
 * through of for one element, and build larger lists from arrays or a ListBuilder. equals,
 * hashCode, indexOf and iteration are all derived from size and get. The index-based mutators here
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared by every empty list, so listIterator on an empty list allocates nothing.
     */
    public static final ImmutableListIterator emptyIterator = new ImmutableListIterator(EmptyImmutableSet.EMPTY, 0);

    public static EmptyImmutableSet ofArray(int size, Object[] values) {
        // Size 0 always returns the shared EMPTY instance; any other size builds a new instance
        // from size and values.
        return size == 0 ? EmptyImmutableSet.EMPTY : new EmptyImmutableSet(size, values);
    }

    public static ImmutableList copyOf(Iterable elements) {
        // Collections go through copyOfCollection. Other iterables are walked once, with zero or
        // one element handled before a ListBuilder of initial capacity 4 is created.
        if (elements instanceof Collection) {
            return copyOfCollection((Collection) elements);
        }
        Iterator iterator = elements.iterator();
        if (!iterator.hasNext()) {
            return EmptyImmutableSet.EMPTY;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return of(next);
        }
        ListBuilder listBuilder = new ListBuilder(4);
        listBuilder.add(next);
        while (iterator.hasNext()) {
            listBuilder.add(iterator.next());
        }
        return listBuilder.build();
    }

    public static ImmutableList copyOfCollection(Collection elements) {
        if (!(elements instanceof ImmutableCollection)) {
            // toArray snapshots the source, so later changes to that collection do not reach the
            // result.
            Object[] array = elements.toArray();
            BitmapUtils.checkElements(array.length, array);
            return ofArray(array.length, array);
        }
        ImmutableList asImmutableList = ((ImmutableCollection) elements).asImmutableList();
        // A full immutable list is returned as is; a partial view is copied into a new array
        // through toArray(EMPTY_ARRAY).
        if (!asImmutableList.isPartialView()) {
            return asImmutableList;
        }
        Object[] copy = asImmutableList.toArray(EMPTY_ARRAY);
        return ofArray(copy.length, copy);
    }

    public static EmptyImmutableSet of(Object obj) {
        Object[] objArr = {obj};
        BitmapUtils.checkElements(1, objArr);
        return ofArray(1, objArr);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public boolean contains(Object obj) {
        // Relies on indexOf, so contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            // Lists of different sizes are unequal without comparing any elements.
            if (size == list.size()) {
                // RandomAccess lists are compared by index; other lists are walked with two
                // iterators in step.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!LocaleUtils.isEqual(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator it = iterator();
                Iterator it2 = list.iterator();
                while (it.hasNext()) {
                    if (!it2.hasNext() || !LocaleUtils.isEqual(it.next(), it2.next())) {
                        return false;
                    }
                }
                // The other list must also be exhausted, which guards against a list whose
                // iterator yields more elements than its size reports.
                return !it2.hasNext();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // List hash: start at 1 and fold in each element as 31 * h + hash, so one element with
            // hash 7 gives 31 + 7 = 38. The double bitwise not leaves the value unchanged.
            i = ~~((i * 31) + get(i2).hashCode());
        }
        return i;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    public int indexOf(Object obj) {
        // Null is never found, so null returns -1 at once.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    public int lastIndexOf(Object target) {
        if (target == null) {
            return -1;
        }
        // Scans from the end so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (target.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        // index may range from 0 to size() inclusive, as ListIterator allows.
        CommonUtils.checkPositionIndex(index, size());
        if (isEmpty()) {
            return emptyIterator;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public ImmutableList reverse() {
        // Lists of zero or one element read the same backward, so they return themselves.
        if (size() <= 1) {
            return this;
        }
        return new ReverseImmutableList(this);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        CommonUtils.checkRangeIndexes(fromIndex, toIndex, size());
        // i is the sublist length. For example, on a list of 10, subList(2, 5) gives length 3 and
        // a view starting at 2, (0, 10) returns this, and (4, 4) returns EMPTY.
        int i = toIndex - fromIndex;
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return EmptyImmutableSet.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, i);
    }
}
