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

    // Gson's UnsafeAllocator strategies, in the order INSTANCE tries them.

    /** Allocates through sun.misc.Unsafe.allocateInstance. */
    static final class SunUnsafeAllocator extends ObjectAllocator {
        final java.lang.reflect.Method allocateInstance;
        final Object unsafe;

        SunUnsafeAllocator(java.lang.reflect.Method allocateInstance, Object unsafe) {
            this.allocateInstance = allocateInstance;
            this.unsafe = unsafe;
        }

        @Override
        public Object allocateInstance(Class<?> type) throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
            String reason = SessionConfigDefaults.getNonInstantiableReason(type);
            if (reason != null) {
                throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
            }
            return allocateInstance.invoke(unsafe, type);
        }
    }

    /** Allocates through ObjectInputStream.newInstance(type, Object.class) (older Dalvik). */
    static final class ObjectInputStreamAllocator extends ObjectAllocator {
        final java.lang.reflect.Method newInstance;

        ObjectInputStreamAllocator(java.lang.reflect.Method newInstance) {
            this.newInstance = newInstance;
        }

        @Override
        public Object allocateInstance(Class<?> type) throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
            String reason = SessionConfigDefaults.getNonInstantiableReason(type);
            if (reason != null) {
                throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + reason);
            }
            return newInstance.invoke(null, type, Object.class);
        }
    }

    /** No way to allocate without a constructor is available. */
    static final class ReflectionAllocator extends ObjectAllocator {
        @Override
        public Object allocateInstance(Class<?> type) {
            throw new UnsupportedOperationException("Cannot allocate " + type + ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used."
                    + " Make sure your runtime is configured correctly.");
        }
    }
}
