/*
 * Answers schema lookups by asking its sources in order and delegating to the first one that
 * supports the class.
 */
package unnamed;

public final class CombinedMessageInfoFactory implements MessageInfoSource {
    public final MessageInfoSource[] factories;

    public CombinedMessageInfoFactory(MessageInfoSource... factories) {
        this.factories = factories;
    }


    @Override
    public final MessageSchemaInfo messageInfoFor(Class cls) {
        // Only indexes 0 and 1 are read, so the array needs at least two sources, and the first
        // wins when both support a class.
        for (int i = 0; i < 2; i++) {
            MessageInfoSource factory = this.factories[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        // Reached when neither source supports the class; the message names that class.
        Unreachable.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }


    @Override
    public final boolean isSupported(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
