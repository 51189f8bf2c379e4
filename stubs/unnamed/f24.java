package unnamed;

import java.io.ByteArrayOutputStream;

/** Stand-in, for TypedDelegate's library cases, of protobuf's CodedOutputStream writer: varints (m) and tags (k); a is the writer's delegate. */
public class f24 {
    public TypedDelegate a;
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void m(int value) {
        long v = value & 0xFFFFFFFFL;
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    public void k(int fieldNumber, int wireType) {
        m((fieldNumber << 3) | wireType);
    }
}
