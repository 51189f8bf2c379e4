/*
 * A live reversed view of another list. Element index i here maps to backing index size-1-i, and
 * reads, writes, inserts, removals and sublists all pass through to the backing list. Insertion
 * positions use a different mapping, size-index, so inserting at the end of this view puts the
 * element at the front of the backing list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList extends AbstractList {

    public final List list;

    public ReversedList(List delegate) {
        // A null delegate throws NullPointerException at once.
        delegate.getClass();
        this.list = delegate;
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final Object get(int index) {
        int count = size();
        CommonUtils.checkElementIndex(index, count);
        // With 5 elements, index 0 reads backing index 4 and index 4 reads backing index 0.
        return list.get(count - 1 - index);
    }

    // Maps an insertion position in this view to the matching position in the backing list.
    public final int reverseIndex(int index) {
        int count = size();
        CommonUtils.checkPositionIndex(index, count);
        // With 5 elements, position 0 here maps to backing position 5, the end of the backing
        // list, and position 5 maps to 0.
        return count - index;
    }

    @Override
    public final void add(int index, Object element) {
        list.add(reverseIndex(index), element);
    }

    @Override
    public final void clear() {
        list.clear();
    }

    @Override
    public final Iterator iterator() {
        return listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, list.listIterator(reverseIndex(index)));
    }

    @Override
    public final Object remove(int index) {
        int count = size();
        CommonUtils.checkElementIndex(index, count);
        return list.remove(count - 1 - index);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Clearing the reversed sublist removes the matching range from the backing list.
        subList(fromIndex, toIndex).clear();
    }

    @Override
    public final Object set(int index, Object element) {
        int count = size();
        CommonUtils.checkElementIndex(index, count);
        return list.set(count - 1 - index, element);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        List list = this.list;
        CommonUtils.checkRangeIndexes(fromIndex, toIndex, list.size());
        // The bounds swap. With 5 elements, subList(1, 3) maps to backing subList(2, 4), and
        // reversing that gives backing elements 3 and then 2.
        return new ReversedList(list.subList(reverseIndex(toIndex), reverseIndex(fromIndex)));
    }
}
