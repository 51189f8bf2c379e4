/*
 * Iterates the entries of one of two map types in two stages: first a fixed-order part, then a
 * secondary map. The fixed part is HybridMap's list or the first size slots of ArrayBackedMap's
 * entries. The secondary map is HybridMap's map or ArrayBackedMap's overflow, read through an
 * entry-set iterator created only when first needed. index tracks the position in the fixed part,
 * starting at -1, and keeps growing past its end once iteration moves on to the secondary map.
 * advanced allows one remove per next.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntryIterator implements Iterator {
    /**
     * Created once and reused, so the secondary map is walked by a single iterator from start to
     * end.
     */
    public Iterator entryIterator;
    public int index;
    public final int kind;
    public final AbstractMap source;
    /**
     * next sets this and remove clears it, so a remove without a preceding next, or a second
     * remove in a row, reaches CoroutineErrors.fail.
     */
    public boolean advanced = false;

    public MapEntryIterator(HybridMap source) {
        this.kind = 0;
        this.source = source;
        this.index = -1;
    }

    public MapEntryIterator(ArrayBackedMap source) {
        this.kind = 1;
        Objects.requireNonNull(source);
        this.source = source;
        this.index = -1;
    }

    public Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = ((HybridMap) this.source).map.entrySet().iterator();
        }
        return this.entryIterator;
    }

    public Iterator getOtherEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = ((ArrayBackedMap) this.source).overflow.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean z = true;
        AbstractMap abstractMap = this.source;
        switch (this.kind) {
            case 0:
                int i = this.index;
                // More entries remain while index + 1 is still inside the list, or while the map
                // has entries left. Checking isEmpty first avoids creating the entry iterator for
                // an empty map.
                if (i + 1 >= ((HybridMap) abstractMap).list.size() && (((HybridMap) abstractMap).map.isEmpty() || !getEntryIterator().hasNext())) {
                    z = false;
                }
                return z;
            default:
                int i2 = this.index;
                if (i2 + 1 >= ((ArrayBackedMap) abstractMap).size && (((ArrayBackedMap) abstractMap).overflow.isEmpty() || !getOtherEntryIterator().hasNext())) {
                    z = false;
                }
                return z;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        AbstractMap abstractMap = this.source;
        switch (this.kind) {
            case 0:
                this.advanced = true;
                int i = this.index + 1;
                this.index = i;
                // Once the list is used up, index stays past its size, so every later call goes to
                // the entry iterator. That iterator throws NoSuchElementException when it is empty
                // too.
                if (i < ((HybridMap) abstractMap).list.size()) {
                    return (Map.Entry) ((HybridMap) abstractMap).list.get(this.index);
                }
                return (Map.Entry) getEntryIterator().next();
            default:
                this.advanced = true;
                int i2 = this.index + 1;
                this.index = i2;
                if (i2 < ((ArrayBackedMap) abstractMap).size) {
                    return (ArrayEntry) ((ArrayBackedMap) abstractMap).entries[i2];
                }
                return (Map.Entry) getOtherEntryIterator().next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        AbstractMap abstractMap = this.source;
        switch (this.kind) {
            case 0:
                if (this.advanced) {
                    this.advanced = false;
                    int arrayCapacity = HybridMap.ARRAY_CAPACITY;
                    ((HybridMap) abstractMap).prepareForRemove();
                    if (this.index < ((HybridMap) abstractMap).list.size()) {
                        ((HybridMap) abstractMap).removeAt(this.index--);
                    } else {
                        // Past the list, removal goes to the entry-set iterator, so it removes the
                        // entry from the backing map.
                        getEntryIterator().remove();
                    }
                } else {
                    CoroutineErrors.fail("remove() was called before next()");
                }
                break;
            default:
                if (this.advanced) {
                    this.advanced = false;
                    ((ArrayBackedMap) abstractMap).prepareForRemove();
                    int i2 = this.index;
                    // The same step-back as the HybridMap case: index drops by one before
                    // removeAt, so the next call reads this slot again.
                    if (i2 < ((ArrayBackedMap) abstractMap).size) {
                        this.index = i2 - 1;
                        ((ArrayBackedMap) abstractMap).removeAt(i2);
                    } else {
                        // Past size, the entry is removed from overflow through its iterator.
                        getOtherEntryIterator().remove();
                    }
                } else {
                    CoroutineErrors.fail("remove() was called before next()");
                }
                break;
        }
    }
}
