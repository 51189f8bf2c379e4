/*
 * Presents a map's keys as a set: iteration and array copying go through keyList, while membership
 * and size come from the map itself.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends sv3 {
    public final transient qf2 map;
    public final transient KeyList keyList;

    public MapKeySet(qf2 map, KeyList keyList) {
        this.map = map;
        this.keyList = keyList;
    }

    @Override
    public final int b(Object[] objArr) {
        return this.keyList.b(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // A key counts as present only when the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final cv3 f() {
        return this.keyList;
    }

    @Override
    public final Iterator iterator() {
        return this.keyList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.map.q;
    }
}
