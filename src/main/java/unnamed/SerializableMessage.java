package unnamed;

import java.io.IOException;

public abstract class SerializableMessage {
    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonOutputWriter writer = new JsonOutputWriter(new BuilderAppendWriter(sb));
            writer.strictness = 1;
            ElementAdapters.ELEMENT.getClass();
            ElementSerializer.write(writer, this);
            return sb.toString();
        } catch (IOException e) {
            // Writing into an in-memory StringBuilder is not expected to fail, so an IOException
            // is treated as an error.
            throw new AssertionError(e);
        }
    }
}
