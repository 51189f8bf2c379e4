/*
 * Walks selected positions of a PersistentTrie, casting each element to the descriptor's type. The
 * constructor takes a packed int: the low 5 bits are the first index, and a bit mask is taken from
 * the bits above. Each set bit marks the distance to the next index.
 */
package unnamed;

import java.util.Iterator;

public final class TrieIterator implements Iterator {
    public final PersistentTrie owner;
    public final FieldDescriptor type;
    public int index;
    public int bits;

    public TrieIterator(PersistentTrie owner, FieldDescriptor type, int n) {
        this.owner = owner;
        this.type = type;
        // Example: n=258 gives first index 2 and bits 258>>>7 = 0b10.
        int i = n & 0x1F;
        this.bits = n >>> (i + 5);
        this.index = i;
    }

    @Override 
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override 
    public final Object next() {
        int i = this.index;
        PersistentTrie owner = this.owner;
        LazyExtensions lazyExtensions = owner.root;
        int size = lazyExtensions.getSize();
        // Indices at or past the root's size read from the tail, so with root size 32, index 35
        // reads tail slot 3.
        Object obj = i >= size ? owner.tail.getAt(i - size) : lazyExtensions.getAt(i);
        Object objCast = this.type.type.cast(obj);
        int i2 = this.bits;
        if (i2 == 0) {
            this.index = -1;
        } else {
            // Skips to the next set bit: bits 0b10 give a step of 2, so index 2 becomes 4 and bits
            // become 0. The following call then sets index to -1, which ends the iteration.
            int iNumberOfTrailingZeros = Integer.numberOfTrailingZeros(i2) + 1;
            this.bits >>>= iNumberOfTrailingZeros;
            this.index += iNumberOfTrailingZeros;
        }
        return objCast;
    }

    @Override 
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
