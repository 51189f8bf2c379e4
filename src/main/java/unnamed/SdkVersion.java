/*
 * Caches the Android SDK level, read by reflection so this class also loads where android.os.Build
 * is absent.
 */
package unnamed;

public abstract class SdkVersion {
    // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive.
    public static final Integer sdkInt;

    static {
        Integer num;
        try {
            // get(null) reads a static field. Any Throwable, such as ClassNotFoundException off
            // Android, leaves the result null.
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (!(value instanceof Integer)) {
                value = null;
            }
            num = (Integer) value;
        } catch (Throwable ignored) {
            num = null;
        }
        sdkInt = num != null && num.intValue() > 0 ? num : null;
    }
}
