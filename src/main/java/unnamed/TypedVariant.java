/*
 * Equal only to another TypedVariant that mo's equals also accepts.
 */
package unnamed;

public final class TypedVariant extends mo {

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypedVariant && super.equals(o);
    }

}
