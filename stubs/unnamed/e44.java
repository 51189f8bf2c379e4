package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in, for TypedDelegate's library cases, of protobuf's Internal: the charset of strings. */
public final class e44 {
    public static final Charset a = StandardCharsets.UTF_8;

    private e44() {
    }
}
