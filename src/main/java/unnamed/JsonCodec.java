/*
 * Shared codec that converts between JSON text and objects described by a StateHolder. fromJson
 * decodes one value in object mode, then insists that only whitespace remains. toJson encodes into
 * a string buffer whose char array comes from a shared pool when one is free.
 */
package unnamed;

@SuppressWarnings({"MagicConstant", "unchecked"})
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    public final AdapterFactory adapterFactory;
    public final ExportUtils namingStrategy;
    public final ServiceConnectionTracker converter;

    public JsonCodec() {
        AdapterFactory adapterFactory = new AdapterFactory();
        // No naming strategy is set (the library default), so element names are written as declared.
        ExportUtils namingStrategy = null;
        this.adapterFactory = adapterFactory;
        this.namingStrategy = namingStrategy;
        this.converter = new ServiceConnectionTracker(1);
    }

    public final Object fromJson(StateHolder type, String json) {
        AdapterFactory adapterFactory = this.adapterFactory;
        adapterFactory.getClass();

        JsonStringReader jsonReader = new JsonStringReader(json);
        // The reader's source and position are read back after decoding, so the tail check
        // continues exactly where the decoder stopped.
        Object result = new JsonStateReader(this, JsonToken.OBJ, jsonReader, type.getDescriptor()).decodeSerializable(type);
        String source = (String) jsonReader.source;
        int position = jsonReader.position;
        byte tokenClass;
        // Skip trailing whitespace and classify the next character; 10 marks the end of input
        while (true) {
            // Position -1 is treated the same as running past the end, and both cases park
            // position at the string length.
            if (position == -1 || position >= source.length()) {
                jsonReader.position = source.length();
                tokenClass = 10;
                break;
            }
            int next = position + 1;
            char charAt = source.charAt(position);
            // Only space, newline, carriage return and tab are skipped. Position moves one past
            // the first other character, so the error message below reads that character at
            // position - 1. For "{}x", decoding stops at 2, and 'x' is found there and reported.
            if (charAt != ' ' && charAt != '\n' && charAt != '\r' && charAt != '\t') {
                jsonReader.position = next;
                tokenClass = CharTokens.tokenClass(charAt);
                break;
            }
            position = next;
        }
        if (tokenClass == 10) {
            return result;
        }

        JsonStringReader.failWithDefaults(jsonReader, "Expected EOF after parsing, but had " + json.charAt(jsonReader.position - 1) + " instead", 0, 6);
        throw null;
    }

    public final String toJson(StateHolder type, Object value) {
        StringWriterBuffer stringWriterBuffer = new StringWriterBuffer(6, (byte) 0);
        CharBufferPool pool = CharBufferPool.shared;
        char[] pooled;
        // Reuse a pooled char buffer when one is available
        synchronized (pool) {
            BufferQueue buffers = pool.buffers;
            boolean empty = buffers.isEmpty();
            pooled = null;
            // Takes the most recently added buffer and subtracts its length, so pool.totalSize
            // counts only the buffers still in the pool.
            char[] taken = (char[]) (empty ? null : buffers.removeLast());
            if (taken != null) {
                pool.totalSize -= taken.length;
                pooled = taken;
            }
        }
        // When no pooled buffer is available, a fresh 128-char array is used.
        stringWriterBuffer.array = pooled == null ? new char[128] : pooled;
        try {
            AdapterFactory adapterFactory = this.adapterFactory;
            JsonToken jsonToken = JsonToken.OBJ;
            // One writer slot for each token type counted by TOKEN_TYPES.
            JsonStateWriter[] writers = new JsonStateWriter[JsonToken.TOKEN_TYPES.count()];

            adapterFactory.getClass();

            JsonWriterImpl jsonWriterImpl = new JsonWriterImpl(stringWriterBuffer);
            new JsonStateWriter(jsonWriterImpl, this, jsonToken, writers).encodeSerializable(type, value);
            return stringWriterBuffer.toString();
        } finally {
            // Runs on both success and exception; on success, the result string has already been
            // built before release.
            stringWriterBuffer.release();
        }
    }
}
