package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class AssembledComponent {
    public final ComponentSource source;
    public final ComponentContext context;
    public final ComponentCache cache;
    public final ComponentRegistry registry;
    public final ComponentPolicy policy;

    public AssembledComponent(ComponentSource source, ComponentContext context, ComponentCache cache, ComponentRegistry registry, ComponentPolicy policy) {
        this.source = source;
        this.context = context;
        this.cache = cache;
        this.registry = registry;
        this.policy = policy;
    }
}
