/*
 * Value holder for a non-null list of trace state entries, compared, hashed and printed by that
 * list.
 */
package unnamed;

import java.util.List;

public final class Tracestate {
    public final List entries;

    public Tracestate(List list) {
        if (list != null) {
            this.entries = list;
        } else {
            // A null list is logged, and throw null then raises a NullPointerException, so no
            // instance ever holds null.
            Logger2.error("Null entries");
            throw null;
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Tracestate) {
            return this.entries.equals(((Tracestate) obj).entries);
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        // XOR with 1000003 mixes the list's hash; equal lists give equal hash codes.
        return this.entries.hashCode() ^ 1000003;
    }

    @Override 
    public final String toString() {
        return "Tracestate{entries=" + this.entries + "}";
    }
}
