/*
 * Builder over a GeneratedMessageBase that adds nothing to AbstractBuilder; all its behaviour is
 * inherited.
 */
package unnamed;

public final class ProtoGeneratedBuilder extends AbstractBuilder {
    public ProtoGeneratedBuilder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
