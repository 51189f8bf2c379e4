/*
 * Node of a map that is both a height-tracked binary tree, through parent, left and right, and a
 * circular doubly linked list, through next and prev. A header built by the one-argument
 * constructor has a null key and points to itself, and each node from the five-argument
 * constructor splices itself into the ring.
 */
package unnamed;

import java.util.Map;

public final class TreeEntry implements Map.Entry
{
    /**
     * When false, setValue refuses null.
     */
    public final boolean allowNullValue;
    public TreeEntry parent;
    /**
     * Height of the subtree rooted here; a new node starts at 1 as a leaf.
     */
    public int height;
    public TreeEntry left;
    public TreeEntry next;
    public TreeEntry prev;
    public final Object key;
    public TreeEntry right;
    public Object value;

    public TreeEntry(boolean allowNullValue)
    {
        this.key = null;
        this.allowNullValue = allowNullValue;
        // An empty ring: the header is its own next and prev.
        this.prev = this;
        this.next = this;
    }

    public TreeEntry(boolean allowNullValue, TreeEntry parent, Object key, TreeEntry next, TreeEntry prev)
    {
        this.parent = parent;
        this.key = key;
        this.allowNullValue = allowNullValue;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // Splices this node between prev and next, which must be neighbors in the ring; with a
        // lone header H passed for both, H.next and H.prev both become this node.
        prev.next = this;
        next.prev = this;
    }

    public final boolean equals(Object o)
    {
        if (o instanceof Map.Entry)
        {
            Map.Entry entry = (Map.Entry) o;
            Object obj = this.key;
            if (obj == null ? entry.getKey() == null : obj.equals(entry.getKey()))
            {
                obj = this.value;
                return obj == null ? entry.getValue() == null : obj.equals(entry.getValue());
            }
        }
        return false;
    }

    @Override
    public final Object getKey()
    {
        return this.key;
    }

    @Override
    public final Object getValue()
    {
        return this.value;
    }

    public final int hashCode()
    {
        Object entryKey = this.key;
        int i = 0;
        int hashCode = entryKey == null ? 0 : entryKey.hashCode();
        Object entryValue = this.value;
        if (entryValue != null)
        {
            i = entryValue.hashCode();
        }
        // Key hash XOR value hash, with 0 for null, the form Map.Entry requires so that entries
        // match those of other maps.
        return hashCode ^ i;
    }

    public final Object setValue(Object value)
    {
        if (value == null) {
            // A refused null is reported, null is returned and the old value is kept, so a null
            // return does not always mean the old value was null.
            if (!this.allowNullValue) {
                Logger2.reportNull("value == null");
                return null;
            }
        }
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    public final String toString()
    {
        Object entryKey = this.key;
        Object entryValue = this.value;
        StringBuilder sb = new StringBuilder();
        sb.append(entryKey);
        sb.append("=");
        sb.append(entryValue);
        return sb.toString();
    }
}
