package unnamed;

/** Stand-in for a Firebase component internal (only ExportUtils' second constructor names it); no member is called. */
public interface ComponentOptions {
}
