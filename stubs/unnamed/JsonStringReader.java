/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** StringJsonLexer: the source text and the read position. */
final class JsonStringReader {
    final Object source;
    int position;

    JsonStringReader(String source) {
        this.source = source;
    }

    /** fail$default: throws a JsonException naming the position. */
    static void failWithDefaults(JsonStringReader reader, String message, int position, int mask) {
        throw new JsonException("Unexpected JSON token at offset " + reader.position + ": " + message);
    }
}
