package unnamed;

/** Marks a source of a shared instance (ExportUtils.getSharedInstance); no member is called through it. */
public interface Distribution {
}
