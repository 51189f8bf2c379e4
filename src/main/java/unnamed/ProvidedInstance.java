package unnamed;

/** A component instance handed out by a component source. */
public final class ProvidedInstance {
    public final Object value;

    public ProvidedInstance(Object value) {
        this.value = value;
    }
}
