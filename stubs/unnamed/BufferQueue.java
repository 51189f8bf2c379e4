/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

import java.util.ArrayDeque;

/** ArrayDeque of pooled char arrays. */
final class BufferQueue extends ArrayDeque<char[]> {
}
