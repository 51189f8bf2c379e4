/*
 * Each call to invoke returns a new p40 array with as many slots as the stored e21 array, every
 * slot null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ArrayAllocator implements Function0<Object> {
    public final e21[] items;

    @Override
    public final Object invoke() {
        return new p40[items.length];
    }

    public ArrayAllocator(e21[] items) {
        this.items = items;
    }
}
