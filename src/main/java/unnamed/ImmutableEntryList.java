/*
 * Presents the entries of an ArrayBackedMap as an immutable indexed list. Each get builds a new
 * SimpleImmutableEntry from the map's flat key/value array, so nothing is stored in the list
 * itself.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends IndexedImmutableList {
    public final ArrayBackedMap map;

    public ImmutableEntryList(ArrayBackedMap map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        ArrayBackedMap backingMap = this.map;
        // The index is checked against entryCount, not against the array length, which holds twice
        // as many slots.
        FileHelper.checkElementIndex(index, backingMap.entryCount);
        // Keys and values alternate in the backing array.
        Object[] keyValues = backingMap.keyValues;
        // For example, index 2 reads its key from slot 4 and its value from slot 5.
        int keyIndex = index + index;
        Object key = keyValues[keyIndex];
        // A null key or value in the backing array throws a NullPointerException here.
        Objects.requireNonNull(key);
        Object value = keyValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
