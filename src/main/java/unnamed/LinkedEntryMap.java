/*
 * Ordered map kept as a doubly linked list of MapEntry nodes, with lookups done by scanning keys
 * with equals. Every iterator it creates is registered in a weak map and told about each removal.
 * equals, hashCode and toString all walk the entries from head to tail.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    // Live iterators, told about removals so they can keep iterating safely.
    public final WeakHashMap iterators = new WeakHashMap();
    /**
     * Entry count, decremented by remove and compared first in equals.
     */
    public int size = 0;
    public MapEntry head;
    public MapEntry tail;

    /**
     * Linear scan from head; returns null when no key equals obj, so lookups cost time in
     * proportion to size.
     */
    public MapEntry find(Object obj) {
        MapEntry nextInChain = head;
        while (nextInChain != null && !nextInChain.key.equals(obj)) {
            nextInChain = nextInChain.next;
        }
        return nextInChain;
    }

    public Object remove(Object obj) {
        MapEntry entry = find(obj);
        // A missing key returns null without changing anything, the same result as a key whose
        // value is null.
        if (entry == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        // Observers are told before the links are cleared below, so they still see the entry's
        // next and previous nodes.
        if (!weakHashMap.isEmpty()) {
            for (RemovalObserver iteratorWithAdditions : (Set<RemovalObserver>) weakHashMap.keySet()) {
                iteratorWithAdditions.onEntryRemoved(entry);
            }
        }
        MapEntry prev = entry.previous;
        MapEntry next = entry.next;
        // With no previous node the entry was the head, so head moves to its successor.
        if (prev != null) {
            prev.next = next;
        } else {
            this.head = next;
        }
        MapEntry next2 = entry.next;
        // Likewise, with no next node the entry was the tail, so tail moves back to its
        // predecessor.
        if (next2 != null) {
            next2.previous = prev;
        } else {
            this.tail = prev;
        }
        // Detaching the node clears its links, so it no longer points into the list.
        entry.next = null;
        entry.previous = null;
        return entry.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap iterableMap = (LinkedEntryMap) obj;
        // Maps of different sizes cannot be equal, so this skips the walk.
        if (this.size != iterableMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = iterableMap.iterator();
        while (true) {
            EntryIterator iterator = (EntryIterator) it;
            // Compares entries pairwise in order, so the same entries in a different order are not
            // equal.
            if (!iterator.hasNext() || !((EntryIterator) it2).hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) ((EntryIterator) it).next();
            Object next = ((EntryIterator) it2).next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        // Equal only if both walks ended together.
        return !((EntryIterator) it).hasNext() && !((EntryIterator) it2).hasNext();
    }

    @Override
    public final int hashCode() {
        // Sums the entry hashes, so maps equal under equals always hash alike.
        Iterator it = iterator();
        int i = 0;
        while (true) {
            EntryIterator iterator = (EntryIterator) it;
            if (!iterator.hasNext()) {
                return i;
            }
            i += ((Map.Entry) ((EntryIterator) it).next()).hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        EntryIterator iterator = new EntryIterator(this.head, this.tail, 0);
        // Each iterator, including those made by equals, hashCode and toString, is registered
        // weakly and drops out once it is no longer referenced.
        this.iterators.put(iterator, Boolean.FALSE);
        return iterator;
    }


    @Override
    public final String toString() {
        // Entries a and b produce "[" + a + ", " + b + "]"; an empty map produces "[]".
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            EntryIterator iterator = (EntryIterator) it;
            if (iterator.hasNext()) {
                sb.append(((Map.Entry) ((EntryIterator) it).next()).toString());
                if (iterator.hasNext()) {
                    sb.append(", ");
                }
            } else {
                sb.append("]");
                return sb.toString();
            }
        }
    }
}
