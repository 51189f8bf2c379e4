/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** StreamingJsonDecoder: hands the serializer the decoder. */
final class JsonStateReader implements BackgroundTintHelper {
    final JsonCodec json;
    final JsonToken mode;
    final JsonStringReader lexer;
    final SerialDescriptor descriptor;

    JsonStateReader(JsonCodec json, JsonToken mode, JsonStringReader lexer, SerialDescriptor descriptor) {
        this.json = json;
        this.mode = mode;
        this.lexer = lexer;
        this.descriptor = descriptor;
    }

    Object decodeSerializable(StateHolder type) {
        return type.fetch(this);
    }
}
