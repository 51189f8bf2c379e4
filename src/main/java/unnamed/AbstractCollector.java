/*
 * Collector contract: gather data into a log handler using an encoder context, and report a key
 * set and a size.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractCollector {
    public static final EmptyCollector EMPTY = new EmptyCollector();

    public abstract void collect(LogHandler logHandler, EncoderContext encoderContext);

    public abstract Set keys();

    public abstract int size();
}
