/*
 * Serializes plain Strings. One shared INSTANCE writes a value with encodeString, reads one
 * through the decoder's q(), and reports a descriptor named kotlin.String.
 */
package unnamed;

public final class StringSerializer implements StateHolder {
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final h92 descriptor = new h92("kotlin.String", d92.n);

    @Override
    public final void handle(JsonStateWriter encoder, Object value) {
        String string = (String) value;
        // getClass() throws NullPointerException for a null value before anything is encoded.
        string.getClass();
        encoder.encodeString(string);
    }

    @Override
    public final Object fetch(u4 decoder) {
        decoder.getClass();
        return decoder.q();
    }

    @Override
    public final po2 getStateFlow() {
        return descriptor;
    }
}
