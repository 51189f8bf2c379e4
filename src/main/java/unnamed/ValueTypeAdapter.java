package unnamed;

import java.io.IOException;

public class ValueTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        jsonWriter.value((NumberValue) value);
    }

    @Override
    public final Object read(JsonReader reader) {
        // 9 marks a null value
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return new NumberValue(reader.nextString());
    }
}
