package unnamed;

import java.io.IOException;

public interface ProtoWriter {

    void write(TypedDelegate writer, int fieldNumber) throws IOException;
}
