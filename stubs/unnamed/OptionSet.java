/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** A logging back end's options. */
final class OptionSet {
    final int level;
    final boolean withStackTrace;
    final boolean withSite;
    final int maxDepth;
    final int flags;

    OptionSet(int level, boolean withStackTrace, boolean withSite, int maxDepth, int flags) {
        this.level = level;
        this.withStackTrace = withStackTrace;
        this.withSite = withSite;
        this.maxDepth = maxDepth;
        this.flags = flags;
    }
}
