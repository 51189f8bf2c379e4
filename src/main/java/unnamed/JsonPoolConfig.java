/*
 * Reads the pool size once, at class initialisation, from the kotlinx.serialization.json.pool.size
 * system property. A missing property, a non-integer value or any exception while reading falls
 * back to 2097152.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object systemPropertyResult;
        try {
            String systemPropertyPoolSizeValue = System.getProperty("kotlinx.serialization.json.pool.size");
            // Throws NullPointerException for a missing property, which the catch below turns into
            // the default.
            systemPropertyPoolSizeValue.getClass();
            systemPropertyResult = StringsKt.toIntOrNull(systemPropertyPoolSizeValue);
        } catch (Throwable throwable) {
            systemPropertyResult = new FailureResult(throwable);
        }

        if (systemPropertyResult instanceof FailureResult) {
            systemPropertyResult = null;
        }
        Integer intSystemPropertyPoolSize = (Integer) systemPropertyResult;
        poolSize = intSystemPropertyPoolSize != null ? intSystemPropertyPoolSize.intValue() : 2097152;
    }
}
