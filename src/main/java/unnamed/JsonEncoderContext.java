/*
 * Writes each added value as JSON through one Gson instance straight into the writer it was given;
 * finish then flushes that writer.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes values as JSON to a writer (with Gson), leaving nulls out when asked. */
public final class JsonEncoderContext {
    public final Writer writer;
    private final Gson gson;

    public JsonEncoderContext(Writer writer, Map encoders, Map valueEncoders, Object defaultEncoder, boolean skipNulls) {
        this.writer = writer;
        GsonBuilder builder = new GsonBuilder();
        // Gson leaves null fields out by default, so serializeNulls is turned on only when nulls
        // must be kept.
        if (!skipNulls) {
            builder.serializeNulls();
        }
        this.gson = builder.create();
    }

    public JsonEncoderContext add(Object value) throws IOException {
        // Each call appends directly after the previous value with no separator between them.
        gson.toJson(value, writer);
        return this;
    }

    public void finish() throws IOException {
        // Only flushes; the writer stays open and is closed by whoever owns it.
        writer.flush();
    }
}
