package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class ConfigHolder {
    public final Object value;

    public ConfigHolder(Object value) {
        this.value = value;
    }
}
