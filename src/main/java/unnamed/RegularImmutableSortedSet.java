/*
 * An immutable sorted set over an ImmutableList that must already be ordered by the set's
 * comparator, since every lookup is a Collections.binarySearch on it. ceilingIndex and floorIndex
 * turn a search result into a position. ceiling, higher, floor and lower differ only in the
 * inclusive flag and, on the floor side, in subtracting one. asList, iterator, the reverse
 * iterator and the internal array accessors all delegate to the backing list.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class RegularImmutableSortedSet extends ImmutableSortedSet {
    /**
     * Shared empty set under natural ordering; subsetRange returns it for empty ranges when the
     * comparator is NaturalOrdering.INSTANCE.
     */
    public static final RegularImmutableSortedSet EMPTY;
    public final transient ImmutableList list;

    static {
        ImmutableListIterator o = ImmutableList.emptyIterator;
        EMPTY = new RegularImmutableSortedSet(EmptyImmutableSet.LIST, NaturalOrdering.INSTANCE);
    }

    public RegularImmutableSortedSet(final ImmutableList list, final Comparator comparator) {
        super(comparator);
        this.list = list;
    }

    @Override
    public final ImmutableList asList() {
        return this.list;
    }

    @Override
    public final Object ceiling(final Object o) {
        // Example with list [10, 20, 30]: ceiling(20) finds index 1 and returns 20; ceiling(25)
        // gets insertion point 2 and returns 30; ceiling(35) gets 3, equal to size, so it returns
        // null.
        final int ceilingIndex = this.ceilingIndex(o, true);
        if (ceilingIndex == this.list.size()) {
            return null;
        }
        return this.list.get(ceilingIndex);
    }

    @Override
    public final boolean contains(final Object o) {
        if (o != null) {
            try {
                // A null argument answers false without searching, and a ClassCastException from
                // the comparator on an incompatible argument is swallowed as false.
                if (Collections.binarySearch(this.list, o, this.comparator) >= 0) {
                    return true;
                }
            } catch (final ClassCastException ex) {
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        final Comparator comparator = this.comparator;
        // The merge walk is used only when hasSameComparator accepts the collection and the
        // collection has more than one element; every other case goes to the inherited
        // containsAll.
        if (LazyExtensions.hasSameComparator(comparator, collection) && collection.size() > 1) {
            final UnmodifiableListIterator iterator = this.iterator();
            final Iterator otherIterator = collection.iterator();
            final ImmutableListIterator listIterator = (ImmutableListIterator) iterator;
            if (!listIterator.hasNext()) {
                return false;
            }
            Object other = otherIterator.next();
            Object current = listIterator.next();
            try {
                // both sides are sorted by the same comparator, so walk them in step
                do {
                    final int compare = comparator.compare(current, other);
                    // This set's element sorts below the one sought, so move along this set;
                    // running out here means the sought element is absent.
                    if (compare < 0) {
                        if (!listIterator.hasNext()) {
                            return false;
                        }
                        current = listIterator.next();
                    } else if (compare == 0) {
                        if (!otherIterator.hasNext()) {
                            return true;
                        }
                        other = otherIterator.next();
                    } else if (compare > 0) {
                        // The sought element sorts before the current one, and every earlier
                        // element of this set was already passed, so it is missing.
                        return false;
                    }
                } while (true);
            } catch (final NullPointerException ex) {}
            catch (final ClassCastException ex2) {}
            return false;
        }
        return super.containsAll(collection);
    }

    @Override
    public final int copyIntoArray(final Object[] array) {
        return this.list.copyIntoArray(array);
    }

    @Override
    public final Iterator descendingIterator() {
        return this.list.reverse().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.list.internalArray();
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            if (o instanceof Set) {
                final Set set = (Set) o;
                if (this.list.size() == set.size()) {
                    if (this.isEmpty()) {
                        return true;
                    }
                    final Comparator comparator = this.comparator;
                    if (!LazyExtensions.hasSameComparator(comparator, set)) {
                        // When hasSameComparator rejects the other set, elements can't be compared
                        // pairwise in order, so equal size plus containment decides.
                        return this.containsAll(set);
                    }
                    final Iterator otherIterator = set.iterator();
                    try {
                        final UnmodifiableListIterator iterator = this.iterator();
                        Object current;
                        Object other;
                        do {
                            final ImmutableListIterator listIterator = (ImmutableListIterator) iterator;
                            if (!listIterator.hasNext()) {
                                return true;
                            }
                            current = listIterator.next();
                            // Walks both sets in step; a null element from the other set, an
                            // unequal pair, a ClassCastException or the other iterator running out
                            // first all give false.
                            other = otherIterator.next();
                        } while (other != null && comparator.compare(current, other) == 0);
                    } catch (final ClassCastException | NoSuchElementException ex) {}
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int internalArrayStart() {
        return this.list.internalArrayStart();
    }

    @Override
    public final Object first() {
        if (!this.isEmpty()) {
            return this.list.get(0);
        }
        Failures.unreachable();
        return null;
    }

    @Override
    public final Object floor(final Object o) {
        // Example with [10, 20, 30]: floor(20) gets index 2 and subtracts one, giving 20;
        // floor(25) gets insertion point 2, minus one gives 20; floor(5) gets 0, minus one gives
        // -1, so null.
        final int n = this.floorIndex(o, true) - 1;
        if (n == -1) {
            return null;
        }
        return this.list.get(n);
    }

    @Override
    public final int internalArrayEnd() {
        return this.list.internalArrayEnd();
    }

    @Override
    public final boolean isPartialView() {
        return this.list.isPartialView();
    }

    @Override
    public final Object higher(final Object o) {
        final int ceilingIndex = this.ceilingIndex(o, false);
        if (ceilingIndex == this.list.size()) {
            return null;
        }
        return this.list.get(ceilingIndex);
    }

    @Override
    public final UnmodifiableListIterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final Object last() {
        if (!this.isEmpty()) {
            return this.list.get(this.list.size() - 1);
        }
        Failures.unreachable();
        return null;
    }

    @Override
    public final Object lower(final Object o) {
        // Example with [10, 20, 30]: lower(20) takes the exclusive index 1, and minus one gives 0,
        // so 10.
        final int n = this.floorIndex(o, false) - 1;
        if (n == -1) {
            return null;
        }
        return this.list.get(n);
    }

    /**
     * Returns the half-open range [n, n2). The full range returns this set itself. When n2 is not
     * above n the result is empty, and it keeps a non-natural comparator so the empty result still
     * reports the same ordering.
     */
    public final RegularImmutableSortedSet subsetRange(final int n, final int n2) {
        final ImmutableList list = this.list;
        if (n == 0 && n2 == list.size()) {
            return this;
        }
        final Comparator comparator = this.comparator;
        if (n < n2) {
            return new RegularImmutableSortedSet(list.subList(n, n2), comparator);
        }
        if (NaturalOrdering.INSTANCE != comparator) {
            return new RegularImmutableSortedSet(EmptyImmutableSet.LIST, comparator);
        }
        return RegularImmutableSortedSet.EMPTY;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    public final int floorIndex(final Object o, final boolean b) {
        // getClass throws NullPointerException on a null argument, so every navigation method
        // rejects null before searching.
        o.getClass();
        final Comparator comparator = this.comparator;
        final int binarySearch = Collections.binarySearch(this.list, o, comparator);
        // Found at index k: the inclusive form returns k + 1 and the exclusive form returns k. Not
        // found: ~result is the insertion point, which is the count of elements that sort below o.
        if (binarySearch >= 0) {
            return b ? (binarySearch + 1) : binarySearch;
        }
        return ~binarySearch;
    }

    public final int ceilingIndex(final Object o, final boolean b) {
        o.getClass();
        final Comparator comparator = this.comparator;
        final int binarySearch = Collections.binarySearch(this.list, o, comparator);
        // Found at index k: the inclusive form keeps k and the exclusive form moves to k + 1. Not
        // found: ~result is the index of the first element above o, or size when there is none.
        if (binarySearch >= 0) {
            return b ? binarySearch : (binarySearch + 1);
        }
        return ~binarySearch;
    }
}
