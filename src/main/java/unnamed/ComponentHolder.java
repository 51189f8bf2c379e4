/*
 * Groups a dispatcher supplied by the caller with four helpers that each instance creates for
 * itself, so two holders share only the dispatcher they were given.
 */
package unnamed;

public final class ComponentHolder implements Component {
    public final MultiFacade cache;
    public final BufferHolder buffer;
    public final EstimateStatusConverter registry;
    public final Dispatcher source;
    public final CacheHelper pool;

    public ComponentHolder(Dispatcher source) {
        this.cache = new MultiFacade(12);
        this.registry = new EstimateStatusConverter();
        this.source = source;
        this.buffer = new BufferHolder();
        this.pool = new CacheHelper(2);
    }
}
