/*
 * Abstract base that makes each subclass supply a primary byte store and a secondary parameter
 * store.
 */
package unnamed;

public abstract class BaseViewModel extends AtomicHelper {

    public abstract ByteData getPrimaryStore();

    public abstract Parameters getSecondaryStore();
}
