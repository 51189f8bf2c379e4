/*
 * Holds one DefaultsStore, created at class load and shared statically.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultsStore sharedInstance = new DefaultsStore();
}
