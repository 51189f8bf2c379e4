package unnamed;

/** Holds a provided component instance for its users. */
public final class InstanceHolder {
    public final ProvidedInstance instance;

    public InstanceHolder(ProvidedInstance instance) {
        this.instance = instance;
    }
}
