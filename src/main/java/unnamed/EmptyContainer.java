package unnamed;

/** The empty holder ExportUtils.createDigest makes for kind 13; no member is called. */
public final class EmptyContainer {
}
