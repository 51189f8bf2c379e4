/*
 * Keeps bindings in a chain of maps, each pointing to a frozen parent, and merges two chains into
 * one new frozen map. A map must be frozen before it can serve as a parent, and freeze may run
 * only once per map. merge flattens both chains into a single ArrayMapCompat and rejects any key
 * it meets twice. The root map stands for an empty chain and is what merge returns when nothing is
 * bound.
 */
package unnamed;

import java.util.Set;

public abstract class BindingMap {
    public static final BindingKey extrasKey = new BindingKey();
    public boolean frozen = false;
    public final BindingMap parent;
    public final ArrayMapCompat bindings;

    /**
     * A parent must have had freeze called on it first; checkState fails otherwise.
     */
    public BindingMap(BindingMap parent, ArrayMapCompat bindings) {
        if (parent != null) {
            ViewBindings.checkState(parent.frozen);
        }
        this.parent = parent;
        this.bindings = bindings;
    }

    public static BindingMap merge(BindingMap first, BindingMap second) {
        first.getClass();
        BindingMap root = RootTraceContext.ROOT;
        // Merging with the root returns the other map itself, with nothing copied.
        if (first == root) {
            return second;
        }
        second.getClass();
        if (second == root) {
            return first;
        }
        Set set = SetUtils.newSetOf(2, first, second);
        if (set.isEmpty()) {
            return root;
        }
        // The set drops an identical second map, so merging a map with itself returns that same
        // map.
        if (set.size() == 1) {
            return (BindingMap) set.iterator().next();
        }
        // The first pass counts the bindings over both whole chains to size the merged map; chains
        // holding 2 + 1 and 3 bindings give a capacity of 6.
        int count = 0;
        for (BindingMap node : (Set<BindingMap>) set) {
            do {
                count += node.bindings.count;
                node = node.parent;
            } while (node != null);
        }
        // When neither chain holds any binding, the root is returned rather than a new empty map.
        if (count == 0) {
            return RootTraceContext.ROOT;
        }
        ArrayMapCompat merged = new ArrayMapCompat(count);
        for (BindingMap node : (Set<BindingMap>) set) {
            do {
                for (int index = 0; index < node.bindings.count; index++) {
                    ArrayMapCompat bindings = node.bindings;
                    // A key seen twice across the chains fails checkArgument, including a key in
                    // an ancestor that both chains share, since that ancestor is walked once per
                    // chain.
                    Object put = merged.put((BindingKey) bindings.keyAt(index), bindings.valueAt(index));
                    boolean isNew = put == null;
                    ViewBindings.checkArgument(isNew, "Duplicate bindings: %s", bindings.keyAt(index));
                }
                node = node.parent;
            } while (node != null);
        }
        // The merged map has no parent, so freeze returns it as it is.
        RootTraceContext trace = new RootTraceContext(null, merged);
        return trace.freeze();
    }

    public final BindingMap freeze() {
        if (frozen) {
            CoroutineErrors.throwIllegalState("Already frozen");
            return null;
        }
        frozen = true;
        BindingMap p = parent;
        // An empty child is replaced by its parent, so callers must keep the map that freeze
        // returns, not the one they called it on.
        if (p != null && bindings.isEmpty()) {
            return p;
        }
        return this;
    }

    /**
     * Looks for extrasKey in this map, then in each parent in turn up to the top of the chain.
     */
    public final boolean containsKeyInChain() {
        if (bindings.containsKey(extrasKey)) {
            return true;
        }
        BindingMap p = parent;
        if (p == null || !p.containsKeyInChain()) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SpanExtras<");
        // Values are listed from this map up through its parents, each followed by a comma, so one
        // value v prints as SpanExtras<[v], >.
        for (BindingMap node = this; node != null; node = node.parent) {
            for (int index = 0; index < node.bindings.count; index++) {
                builder.append("[");
                builder.append(node.bindings.valueAt(index));
                builder.append("], ");
            }
        }
        builder.append(">");
        return builder.toString();
    }
}
