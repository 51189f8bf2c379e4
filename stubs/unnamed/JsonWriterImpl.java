/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** Composer (compact form): prints to the writer; atStart is true until the first item. */
final class JsonWriterImpl {
    final Object output;
    boolean atStart = true;

    JsonWriterImpl(StringWriterBuffer output) {
        this.output = output;
    }

    void nextItem() {
        atStart = false;
    }

    void space() {
    }

    void print(char c) {
        ((StringWriterBuffer) output).write(String.valueOf(c));
    }

    void printQuoted(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\t') {
                sb.append("\\t");
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        ((StringWriterBuffer) output).write(sb.append('"').toString());
    }
}
