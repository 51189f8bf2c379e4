/*
 * Gives messages a JSON toString by turning the object into a Gson tree, using a new Gson each
 * call, and writing that tree into a string. Size counting is delegated to a supplied schema.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

public abstract class SerializableMessage {
    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonWriter writer = new JsonWriter(Streams.writerForAppendable(sb));
            // Lenient mode lets values that strict mode rejects, such as NaN or infinite numbers,
            // be written instead of failing.
            writer.setStrictness(Strictness.LENIENT);
            TypeAdapters.JSON_ELEMENT.getClass();
            Streams.write(new Gson().toJsonTree(this), writer);
            return sb.toString();
        } catch (IOException e) {
            // Output goes to a StringBuilder, so an IOException is not expected here and is
            // rethrown as an error.
            throw new AssertionError(e);
        }
    }

    /** The message's encoded size, as its schema counts it. */
    public int getSerializedSize(MessageSchema schema) {
        return schema.getSerializedSize(this);
    }
}
