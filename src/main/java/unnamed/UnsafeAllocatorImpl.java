package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class UnsafeAllocatorImpl extends ObjectAllocator {
    public final Method newInstance;
    public final int constructorId;

    public UnsafeAllocatorImpl(int constructorId, Method newInstance) {
        this.newInstance = newInstance;
        this.constructorId = constructorId;
    }

    @Override
    public final Object allocateInstance(Class type) throws InvocationTargetException, IllegalAccessException {
        String errorMsg = SessionConfigDefaults.getNonInstantiableReason(type);
        if (errorMsg != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + errorMsg);
        }
        return newInstance.invoke(null, new Object[]{type, constructorId});
    }
}
