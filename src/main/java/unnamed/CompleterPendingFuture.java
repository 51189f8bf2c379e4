/*
 * Future whose pending description names the tag of its completer, read through completerRef. Once
 * that reference returns null, a fixed message is returned in place of the tag.
 */
package unnamed;

public final class CompleterPendingFuture extends AbstractFutureBase {
    public final CompleterReference completer;

    public CompleterPendingFuture(CompleterReference completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        CompleterTag completerTag = (CompleterTag) this.completer.completerRef.get();
        if (completerTag == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completerTag.tag + "]";
    }
}
