/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** A byte array handed on as a resource. */
final class ReadOnlyBytes implements Reusable {
    final byte[] bytes;

    ReadOnlyBytes(byte[] bytes) { this.bytes = bytes; }

    public Class getType() { return byte[].class; }

    public int getPriority() { return bytes.length; }

    public void clear() { }

    public Object get() { return bytes; }
}
