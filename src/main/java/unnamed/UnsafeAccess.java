/*
 * Gets the Unsafe instance by reflection, either directly or as an action passed to
 * AccessController.doPrivileged.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Looks up the Unsafe instance among the static fields of Unsafe. */
public final class UnsafeAccess implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            // Passing null reads the field as a static value, and setAccessible is needed because
            // the fields are private.
            Object x = field.get(null);
            if (Unsafe.class.isInstance(x)) {
                return Unsafe.class.cast(x);
            }
        }
        // Returns null when no field holds an Unsafe instance.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        // Lets the lookup run through AccessController.doPrivileged as a privileged action.
        return getUnsafe();
    }
}
