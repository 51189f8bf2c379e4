/*
 * A read-only List view over a LazyStringStore: get delegates to the store, while size and
 * underlyingElements read its items list, and iteration uses wrapper iterators over this list.
 * unmodifiableView can return this because the inherited AbstractList mutators throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ImmutableWrapperList extends AbstractList implements RandomAccess, LazyStringView {
    public final LazyStringStore delegate;

    public ImmutableWrapperList(LazyStringStore store) {
        this.delegate = store;
    }

    @Override
    public final LazyStringView unmodifiableView() {
        return this;
    }

    @Override
    public final Object get(int i) {
        return this.delegate.get(i);
    }

    @Override
    public final Iterator iterator() {
        return new WrapperIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new WrapperListIterator(this, i);
    }

    @Override
    public final int size() {
        return this.delegate.items.size();
    }

    @Override
    public final List underlyingElements() {
        // The items are exposed through an unmodifiable wrapper, so later changes in the store
        // stay visible but cannot be made through the returned list.
        return Collections.unmodifiableList(this.delegate.items);
    }
}
