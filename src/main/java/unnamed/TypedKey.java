/*
 * A key made of a name and a type fixed to KeyType.DEFAULT; equals and hashCode combine both, so
 * keys with equal names are equal. The name must not be null, or equals and hashCode throw.
 */
package unnamed;

public final class TypedKey {
    public final KeyType type;
    public final String name;

    public TypedKey(String name) {
        this.type = KeyType.DEFAULT;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypedKey)) {
            return false;
        }
        TypedKey other = (TypedKey) obj;
        return type.equals(other.type)
                && name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        return type.hashCode() ^ name.hashCode();
    }
}
