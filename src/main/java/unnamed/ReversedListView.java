/*
 * Reversed view of an IndexedImmutableList. It maps index i to size - 1 - i of the original, never
 * copies elements, and reads the size anew on each call.
 */
package unnamed;

public final class ReversedListView extends IndexedImmutableList {
    public final transient IndexedImmutableList original;

    public ReversedListView(IndexedImmutableList original) {
        this.original = original;
    }

    @Override
    public final boolean contains(Object element) {
        return this.original.contains(element);
    }

    @Override
    public final boolean isPartialView() {
        return this.original.isPartialView();
    }

    @Override
    public final Object get(int index) {
        int size = this.original.size();
        FileHelper.checkElementIndex(index, size);
        // With size 5, index 0 reads original index 4 and index 4 reads original index 0.
        return this.original.get((size - 1) - index);
    }

    @Override
    public final int indexOf(Object element) {
        // The first match in the reversed view is the last match in the original. For [a, b, a],
        // lastIndexOf(a) = 2 maps to 0.
        int lastIndexOf = this.original.lastIndexOf(element);
        if (lastIndexOf >= 0) {
            return (this.original.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        int indexOf = this.original.indexOf(element);
        if (indexOf >= 0) {
            return (this.original.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final IndexedImmutableList reverse() {
        // Reversing a reversed view returns the original instance rather than another wrapper.
        return this.original;
    }

    @Override
    public final IndexedImmutableList subList(int fromIndex, int toIndex) {
        int size = this.original.size();
        FileHelper.checkPositionIndexes(fromIndex, toIndex, size);
        // With size 5, subList(1, 3) becomes original.subList(2, 4) reversed. For [a, b, c, d, e]
        // that is [c, d] reversed, which gives d, c, the same as positions 1 and 2 of [e, d, c, b,
        // a].
        return this.original.subList(size - toIndex, size - fromIndex).reverse();
    }

    @Override
    public final int size() {
        return this.original.size();
    }
}
