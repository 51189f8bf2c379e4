/*
 * Counts nesting depth: close lowers it by one and throws AssertionError when it is already zero
 * or less, so each close needs an earlier increment.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionDepthGuard implements Closeable {
    public static final DepthSentinel sentinel = new DepthSentinel(9);
    public int depth;

    @Override
    public final void close() {
        if (depth <= 0) {
            throw new AssertionError("Mismatched calls to RecursionDepth (possible error in core library)");
        }
        depth--;
    }
}
