/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class ByteSlice {
    final Object array;
    final int offset, limit;

    ByteSlice(byte[] array, int offset, int limit) { this.array = array; this.offset = offset; this.limit = limit; }
}
