/*
 * Iterates an ArrayMapStore's slots and yields, depending on kind, an EntryRef, the key or the
 * value at each index. The constructor records the store's modCount and calls advance before the
 * first next. Each next checks for modification, records the current index as lastIndex, moves
 * index past it and calls advance again.
 */
package unnamed;

import java.util.Iterator;

public final class ItemIterator extends ViewPropertyBase implements Iterator, ImmutableCollectionMarker {
    // 0 iterates entries, 1 keys, anything else values.
    public final int kind;

    public ItemIterator(ArrayMapStore store, int kind) {
        super(0);
        this.kind = kind;
        store.getClass();
        this.map = store;
        // lastIndex -1 means no element has been returned yet.
        this.lastIndex = -1;
        // This snapshot is the count that checkModification compares against on each next.
        this.expectedModCount = store.modCount;
        advance();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object next = null;
        switch (kind) {
            case 0:
                checkModification();
                int entryIndex = this.index;
                ArrayMapStore entryStore = (ArrayMapStore) this.map;
                // When index has reached length, Unreachable.noSuchElement is called, and next
                // stays null if that call returns.
                if (entryIndex < entryStore.length) {
                    this.index = entryIndex + 1;
                    this.lastIndex = entryIndex;
                    // The EntryRef holds the store and the index rather than a copied key and
                    // value.
                    next = new EntryRef(entryStore, entryIndex);
                    advance();
                    break;
                } else {
                    Unreachable.noSuchElement();
                    break;
                }
            case 1:
                checkModification();
                int keyIndex = this.index;
                ArrayMapStore keyStore = (ArrayMapStore) this.map;
                if (keyIndex < keyStore.length) {
                    this.index = keyIndex + 1;
                    this.lastIndex = keyIndex;
                    next = keyStore.keys[keyIndex];
                    advance();
                    break;
                } else {
                    Unreachable.noSuchElement();
                    break;
                }
            default:
                checkModification();
                int valueIndex = this.index;
                ArrayMapStore valueStore = (ArrayMapStore) this.map;
                if (valueIndex < valueStore.length) {
                    this.index = valueIndex + 1;
                    this.lastIndex = valueIndex;
                    Object[] values = valueStore.values;
                    // getClass() throws if the store has no values array.
                    values.getClass();
                    // lastIndex equals valueIndex at this point, so this reads the slot just
                    // claimed.
                    next = values[this.lastIndex];
                    advance();
                    break;
                } else {
                    Unreachable.noSuchElement();
                    break;
                }
        }
        return next;
    }
}
