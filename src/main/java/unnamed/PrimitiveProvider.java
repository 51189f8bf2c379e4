/*
 * Builds a primitive from a key and names the key and primitive classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveProvider {
    Class getKeyClass();

    Object getPrimitive(FieldSizeInfo key) throws GeneralSecurityException;

    Class getPrimitiveClass();
}
