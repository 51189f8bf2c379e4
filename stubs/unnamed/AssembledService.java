package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class AssembledService {
    public final ServiceConfig config;
    public final ComponentContext context;
    public final ServiceRegistry registry;
    public final ServiceStore store;
    public final ServiceClock clock;

    public AssembledService(ServiceConfig config, ComponentContext context, ServiceRegistry registry, ServiceStore store, ServiceClock clock) {
        this.config = config;
        this.context = context;
        this.registry = registry;
        this.store = store;
        this.clock = clock;
    }
}
