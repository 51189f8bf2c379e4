/*
 * Applies the sequence's transform lazily, one element per next call, to an underlying iterator
 * that is obtained once at construction. Elements that are never reached are never transformed,
 * and remove always throws because the view is read-only.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterator implements Iterator, ImmutableCollectionMarker {
    public final Iterator iterator;
    public final MappedSequence source;

    public MappedIterator(MappedSequence sequence) {
        this.source = sequence;
        this.iterator = ((ElementSequence) sequence.elements).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return ((MappingFunction) this.source.transform).invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
