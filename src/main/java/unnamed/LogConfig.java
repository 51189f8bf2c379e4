/*
 * Holds a logging Level, a set of categories and a LogHandler in final fields, all set once by the
 * constructor.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogConfig {
    public final Level level;
    public final Set categories;
    public final LogHandler handler;

    public LogConfig(Level level, Set categories, LogHandler handler) {
        this.level = level;
        this.categories = categories;
        this.handler = handler;
    }
}
