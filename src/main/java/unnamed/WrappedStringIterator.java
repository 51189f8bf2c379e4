/*
 * Turns an iterator of strings into one of JsString values, building a new wrapper on each next
 * call while hasNext passes straight through.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedStringIterator implements Iterator<Object> {
    public final Iterator delegate;

    public WrappedStringIterator(Iterator it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element throws ClassCastException here. remove is not overridden, so
        // Iterator's default throws UnsupportedOperationException.
        return new JsString((String) this.delegate.next());
    }
}
