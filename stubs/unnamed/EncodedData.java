package unnamed;

/** Stand-in for a Firebase internal (only DialogBinding names it): only the members it calls. */
public final class EncodedData {
    public final PayloadEncoding encoding;
    public final byte[] bytes;

    public EncodedData(PayloadEncoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
