/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

final class ProtoInternal {
    static final Charset defaultCharset = StandardCharsets.UTF_8;
}
