package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ValueTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        jsonWriter.value((LazilyParsedNumber) value);
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // a NULL token marks a null value
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return new LazilyParsedNumber(reader.nextString());
    }
}
