package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object systemPropertyResult;
        try {
            String systemPropertyPoolSizeValue = System.getProperty("kotlinx.serialization.json.pool.size");
            systemPropertyPoolSizeValue.getClass();
            systemPropertyResult = StringUtils.toIntResult(systemPropertyPoolSizeValue);
        } catch (Throwable throwable) {
            systemPropertyResult = new ErrorWrapper(throwable);
        }

        if (systemPropertyResult instanceof ErrorWrapper) {
            systemPropertyResult = null;
        }
        Integer intSystemPropertyPoolSize = (Integer) systemPropertyResult;
        poolSize = intSystemPropertyPoolSize != null ? intSystemPropertyPoolSize.intValue() : 2097152;
    }
}
