/*
 * Abstract holder of a sun.misc.Unsafe instance whose subclasses supply typed reads and writes of
 * object fields at raw offsets. Each primitive has plain accessors, and some also have volatile,
 * ordered or opaque variants, all left to the subclass.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor
{
    /**
     * Set once at construction and used by every accessor a subclass implements.
     */
    public final Unsafe unsafe;

    public UnsafeAccessor(Unsafe theUnsafe)
    {
        this.unsafe = theUnsafe;
    }

    /**
     * Readers take the offset first and the object second; writers take the object first, then the
     * offset and the value.
     */
    public abstract double getDouble(long fieldOffset, Object target);

    public abstract void putByte(Object target, long fieldOffset, byte value);

    public abstract float getFloat(long fieldOffset, Object target);

    public abstract boolean getBoolean(long fieldOffset, Object target);

    public abstract void putBoolean(Object target, long fieldOffset, boolean value);

    public abstract float getFloatVolatile(long fieldOffset, Object target);

    public abstract void putByteVolatile(Object target, long fieldOffset, byte value);

    public abstract void putDouble(Object target, long fieldOffset, double value);

    public abstract void putDoubleOrdered(Object target, long fieldOffset, double value);

    public abstract void putFloat(Object target, long fieldOffset, float value);

    public abstract double getDoubleVolatile(long fieldOffset, Object target);

    public abstract void putFloatVolatile(Object target, long fieldOffset, float value);

    public abstract boolean getBooleanVolatile(long fieldOffset, Object target);

    public abstract void putDoubleVolatile(Object target, long fieldOffset, double value);

    public abstract boolean getBooleanOpaque(long fieldOffset, Object target);
}
