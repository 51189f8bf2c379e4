package unnamed;

/** A source of a component instance (a component provider). */
public interface InstanceSource {
    Object get();
}
