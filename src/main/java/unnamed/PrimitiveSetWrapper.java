/*
 * Adapter whose primitive and key classes are both CryptoPrimitive. getPrimitive requires the
 * set's primary record, walks every stored record list, and then returns a new CryptoPrimitive.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PrimitiveSetWrapper implements PrimitiveAdapter {
    public static final PrimitiveSetWrapper INSTANCE = new PrimitiveSetWrapper();

    @Override
    public final Class getPrimitiveClass() {
        return CryptoPrimitive.class;
    }

    @Override
    public final Object getPrimitive(FieldSizeInfo fieldSizeInfo) {
        // With no primary record, Unreachable.fail is called, and null is returned if that call
        // returns.
        if ((CachedRecord) fieldSizeInfo.primary != null) {
            Iterator iterator = ((ConcurrentMap) fieldSizeInfo.entries).values().iterator();
            while (iterator.hasNext()) {
                // Each stored key is cast to check its type.
                Iterator records = ((List) iterator.next()).iterator();
                while (records.hasNext()) {
                    // A key of another type throws ClassCastException here, before anything is
                    // returned.
                    CryptoPrimitive primitive = (CryptoPrimitive) ((CachedRecord) records.next()).key;
                }
            }
            // The returned object is newly built and takes nothing from the records walked above.
            return new CryptoPrimitive();
        }
        Unreachable.fail("no primary in primitive set");
        return null;
    }

    @Override
    public final Class getKeyClass() {
        return CryptoPrimitive.class;
    }
}
