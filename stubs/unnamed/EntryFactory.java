package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public interface EntryFactory {
}
