/*
 * Builds the shared "Phlogger" logger once, in a static initializer. If PhloggerImpl.configRef
 * holds no configuration yet, a PhloggerImpl is created with a delegate chosen by PhloggerImpl's
 * flags: a NoOpLogger, a JulLogger at Level.OFF, or null. That logger is then queued in
 * PendingLoggers so a later configuration can bind it. If a configuration is already present, a
 * JulLogger is built from its level, categories and handler instead. In both cases the logger is
 * wrapped in a MultiTypeHolder of kind 2.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class PhloggerHolder {
    public static final MultiTypeHolder logger;

    static {
        ((JvmPlatform) PlatformHolder.INSTANCE).getClass();
        AtomicReference atomicReference = PhloggerImpl.configRef;
        Object config = atomicReference.get();
        String name = "Phlogger";
        BaseLogger loggerInstance;
        if (config == null) {
            // A nested class name ("Outer$Inner") becomes a dotted logger name
            for (int i = 7; i >= 0; i--) {
                char c = "Phlogger".charAt(i);
                if (c == '$') {
                    name = "Phlogger".replace('$', '.');
                    break;
                }
                if (c == '.') {
                    break;
                }
            }
            PhloggerImpl phloggerImpl = new PhloggerImpl(name);
            loggerInstance = phloggerImpl;
            // NoOpLogger is used if either useNoOp or useStub is set; JUL applies only when both
            // are clear and useJul is set.
            if (!PhloggerImpl.useNoOp && !PhloggerImpl.useStub) {
                if (PhloggerImpl.useJul) {
                    LogConfig logConfig = JulLogger.defaultConfig;
                    Set categories = logConfig.categories;
                    LogHandler handler = logConfig.handler;
                    Level level = Level.OFF;
                    phloggerImpl.delegate = new JulLogger(name, level, categories, handler);
                } else {
                    phloggerImpl.delegate = null;
                }
            } else {
                phloggerImpl.delegate = new NoOpLogger(name);
            }
            ConcurrentLinkedQueue pending = PendingLoggers.INSTANCE;
            // The logger is queued before configRef is checked again, so a configuration set
            // between the first read and this point still reaches it.
            pending.offer(loggerInstance);
            if (atomicReference.get() != null) {
                // A configuration was set meanwhile: bind every queued logger to it
                while (true) {
                    PhloggerImpl phloggerImpl2 = (PhloggerImpl) pending.poll();
                    if (phloggerImpl2 == null) {
                        break;
                    }
                    // The configuration is read again for each logger, so every queued logger
                    // takes its level, categories and handler from the current value.
                    LogConfig logConfig2 = (LogConfig) atomicReference.get();
                    String loggerName = (String) phloggerImpl2.loggerName;
                    Level level = logConfig2.level;
                    Set categories = logConfig2.categories;
                    LogHandler handler = logConfig2.handler;
                    phloggerImpl2.delegate = new JulLogger(loggerName, level, categories, handler);
                }
                PhloggerImpl.flushPending();
            }
        } else {
            LogConfig logConfig3 = (LogConfig) atomicReference.get();
            Level level = logConfig3.level;
            Set categories = logConfig3.categories;
            LogHandler handler = logConfig3.handler;
            loggerInstance = new JulLogger("Phlogger", level, categories, handler);
        }
        logger = new MultiTypeHolder(2, loggerInstance);
    }
}
