package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class EventBuilder {
    public java.util.Map<String, String> metadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedData encodedPayload;
    public Integer code;

    public EventRecord build() {
        return new EventRecord(transportName, encodedPayload, code, eventMillis, uptimeMillis, metadata);
    }
}
