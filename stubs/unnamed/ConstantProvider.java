package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class ConstantProvider implements Supplier2 {
    public final Object value;

    public ConstantProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
