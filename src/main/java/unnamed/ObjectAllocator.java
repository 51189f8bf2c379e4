package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Strategy interface for allocating object instances without invoking constructors.
 * Implementations use platform-specific mechanisms (Unsafe, reflection, etc.).
 */
public abstract class ObjectAllocator {

    public abstract Object allocateInstance(Class<?> clazz) throws IllegalAccessException, InvocationTargetException;

    /**
     * Singleton instance; attempts multiple allocation strategies in order of preference.
     */
    public static final ObjectAllocator INSTANCE;
    
    static {
        ObjectAllocator concreteAllocator;

        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafeInstance = unsafeField.get(null);
            Method allocateMethod = unsafeClass.getMethod("allocateInstance", Class.class);
            concreteAllocator = new SunUnsafeAllocator(allocateMethod, unsafeInstance);
        } catch (Exception e) {
            try {
                Method getIdMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getIdMethod.setAccessible(true);
                int constructorId = (int) getIdMethod.invoke(null, Object.class);
                Method newInstanceMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstanceMethod.setAccessible(true);
                concreteAllocator = new UnsafeAllocatorImpl(constructorId, newInstanceMethod);
            } catch (Exception e2) {
                try {
                    Method newInstanceMethod = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstanceMethod.setAccessible(true);
                    concreteAllocator = new ObjectInputStreamAllocator(newInstanceMethod);
                } catch (Exception e3) {
                    concreteAllocator = new ReflectionAllocator();
                }
            }
        }
        INSTANCE = concreteAllocator;
    }
}
