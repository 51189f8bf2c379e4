/*
 * Wraps an iterator and can return one element held in the public peekedElement and hasPeeked
 * fields before it draws from the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class PeekingIterator implements Iterator {
    public Object peekedElement;
    public boolean hasPeeked;
    public final Iterator iterator;

    public PeekingIterator(Iterator iterator) {
        Objects.requireNonNull(iterator);
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.hasPeeked || this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.hasPeeked) {
            return this.iterator.next();
        } else {
            Object result = this.peekedElement;
            this.hasPeeked = false;
            // The reference is cleared so that the returned element is no longer held here.
            this.peekedElement = null;
            return result;
        }
    }

    @Override
    public final void remove() {
        // After a peek the wrapped iterator has already moved past the peeked element, so
        // delegating would remove the wrong element.
        if (!this.hasPeeked) {
            this.iterator.remove();
        } else {
            ErrorLog.report(("Can't remove after you've peeked at next"));
        }
    }


}
