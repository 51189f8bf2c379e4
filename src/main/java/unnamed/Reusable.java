/*
 * Contract for a value that reports its type and priority, returns itself through get and can be
 * cleared.
 */
package unnamed;

public interface Reusable {
    Class getType();
    int getPriority();
    void clear();
    Object get();
}
