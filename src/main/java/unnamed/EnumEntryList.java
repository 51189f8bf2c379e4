package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The constants of an enum as a read-only list, in declaration order (Kotlin's enum entries).
 */
public class EnumEntryList<E extends Enum<E>> extends AbstractList<E> implements RandomAccess {
    private final E[] values;

    public EnumEntryList(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
