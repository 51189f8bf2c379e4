/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

/** Reads and writes an object's field by its offset (sun.misc.Unsafe, as protobuf-lite does). */
final class MemoryAccess {
    private static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            UNSAFE = UnsafeAccess.getUnsafe();
        } catch (IllegalAccessException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static Object getField(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    static void putField(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
