package unnamed;

import java.io.IOException;

public interface ProtoWriter {

    void write(CodedWriter writer, int fieldNumber) throws IOException;
}
