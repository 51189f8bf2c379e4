/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** A decoded resource's holder: inner.payload.data.buffer is its bytes. */
final class PayloadHolder {
    final Inner inner;

    PayloadHolder(Payload payload) { this.inner = new Inner(payload); }

    static final class Inner {
        final Object payload;

        Inner(Object payload) { this.payload = payload; }
    }
}
