/*
 * A BaseLogger built from a LoggerConfig whose isEnabled always returns false.
 */
package unnamed;

public final class DisabledLogger extends BaseLogger {
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public DisabledLogger(LoggerConfig loggerConfig) {
        super(loggerConfig);
    }
}
