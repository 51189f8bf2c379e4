/*
 * Describes one named field with its type, two flags and a bit mask built from the descriptor's
 * identity hash. The constructor rejects identifiers that are not an ASCII letter followed by
 * ASCII letters, digits or underscores. encode writes a value to a ValueSink under the identifier,
 * and encodeAll does this for each value of an iterator, in order.
 */
package unnamed;

import java.util.Iterator;

public class FieldDescriptor {
    public final String identifier;
    public final Class type;
    public final boolean primary;
    public final boolean internal;
    public final long bloomBits;

    public FieldDescriptor(String identifier, Class type, boolean primary, boolean internal) {
        // An empty identifier makes charAt throw before any of the checks run.
        char firstChar = identifier.charAt(0);
        boolean isAsciiLetter = (firstChar >= 97 && firstChar <= 122) || (firstChar >= 65 && firstChar <= 90);
        if (!isAsciiLetter) {
            Unreachable.throwIllegalArgument("identifier must start with an ASCII letter: ".concat(identifier));
            throw null;
        }
        for (int i = 1; i < identifier.length(); i++) {
            char ch = identifier.charAt(i);
            boolean ok = (ch >= 97 && ch <= 122) || (ch >= 65 && ch <= 90) || (ch >= 48 && ch <= 57) || ch == 95;
            if (!ok) {
                Unreachable.throwIllegalArgument("identifier must contain only ASCII letters, digits or underscore: ".concat(identifier));
                throw null;
            }
        }
        this.identifier = identifier;
        this.type = type;
        this.primary = primary;
        this.internal = internal;
        // Five 6-bit slices of the identity hash each select one bit of the mask.
        int hash = System.identityHashCode(this);
        // The identity hash differs per instance, so descriptors with the same identifier usually
        // get different masks; only the low 30 bits are used, and at most five bits are set. For
        // hash 65 the slices are 1, 1, 0, 0, 0, which gives mask 3.
        long bloom = 0L;
        int shifted = hash;
        for (int i = 0; i < 5; i++) {
            bloom |= 1L << (shifted & 63);
            shifted >>>= 6;
        }
        this.bloomBits = bloom;
    }

    public void encodeAll(Iterator iterator, ValueSink context) {
        while (iterator.hasNext()) {
            Object next = iterator.next();
            encode(next, context);
        }
    }

    public void encode(Object value, ValueSink context) {
        context.write(value, identifier);
    }

    @Override
    public final String toString() {
        String className = getClass().getName();
        String typeName = type.getName();
        int classLength = className.length();
        int typeLength = typeName.length();
        String identifier = this.identifier;
        // The capacity covers the class name, identifier and type name plus the separators, for
        // text of the form className/identifier[typeName].
        StringBuilder builder = new StringBuilder(identifier.length() + (classLength + 1) + 1 + typeLength + 1);
        StringUtils2.appendAll(builder, className, "/", identifier, "[");
        return StringUtils2.appendAndBuild(builder, typeName, "]");
    }
}
