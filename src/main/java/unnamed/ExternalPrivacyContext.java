/*
 * Value object wrapping one PrivacyRequest; equality and hash code depend only on that request.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrivacyRequest request;

    public ExternalPrivacyContext(PrivacyRequest prequest) {
        this.request = prequest;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalPrivacyContext) {
            // Equal only to another ExternalPrivacyContext whose request is equal.
            return this.request.equals(((ExternalPrivacyContext) ((PrivacyContext) obj)).request);
        }
        return false;
    }

    @Override 
    public final int hashCode() {
        // XOR with 1000003 mixes the request's hash; equal requests still give equal hash codes.
        return this.request.hashCode() ^ 1000003;
    }

    @Override 
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.request + "}";
    }
}
