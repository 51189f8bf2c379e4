/*
 * Holds one event's fields exactly as passed; the constructor checks nothing and stores the
 * metadata map itself.
 */
package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class EventRecord {
    public final String transportName;
    public final EncodedData encodedPayload;
    public final Integer code;
    public final long eventMillis;
    public final long uptimeMillis;
    public final java.util.Map<String, String> metadata;

    public EventRecord(String transportName, EncodedData encodedPayload, Integer code, long eventMillis, long uptimeMillis, java.util.Map<String, String> metadata) {
        this.transportName = transportName;
        this.encodedPayload = encodedPayload;
        this.code = code;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
