package unnamed;

/** A JSON mapping error (kotlinx.serialization's JsonException is a SerializationException, an IllegalArgumentException). */
public class JsonException extends IllegalArgumentException {
    public JsonException(String message) {
        super(message);
    }
}
