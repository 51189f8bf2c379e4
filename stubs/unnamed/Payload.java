/* Stand-in (not the real library): a library internal that shares MultiFacade (Crashlytics settings, HTTP method override, datatransport, ProfileInstaller, Glide loaders); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.nio.ByteBuffer;

final class Payload {
    final Data data;

    Payload(ByteBuffer buffer) { this.data = new Data(buffer); }

    static final class Data {
        final ByteBuffer buffer;

        Data(ByteBuffer buffer) { this.buffer = buffer; }
    }
}
