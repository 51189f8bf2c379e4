/*
 * Describes a pending future by the tag of the completer it reaches through completerReference.
 * When get() returns null, the text instead says the completer was collected and the future will
 * fail.
 */
package unnamed;

public final class CompleterTagFuture extends AbstractFutureBase
{
    public final CompleterHolder completer;
    
    public CompleterTagFuture(final CompleterHolder completer) {
        this.completer = completer;
    }
    
    @Override
    public final String pendingToString() {
        // A null here is the only case that switches to the fixed message.
        final FutureCompleter futureCompleter = (FutureCompleter)this.completer.completerReference.get();
        String str;
        if (futureCompleter != null) {
            str = StringHelper.concat("tag=[", String.valueOf(futureCompleter.tag), "]");
        }
        else {
            str = "Completer object has been garbage collected, future will fail soon";
        }
        return str;
    }
}
