/*
 * Request body that writes one value as JSON to an output stream. writeTo takes the charset from
 * the content type's charset parameter, falling back to ISO-8859-1 when there is no content type
 * or no such parameter. It then writes the value through an ObjectWriter over a StreamJsonWriter,
 * optionally wrapped under a named key.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Objects;

public final class JsonContent extends ContentBody {
    public final WriterFactory writerFactory;
    public final Object value;
    /**
     * When set, the value is written as the only member of an enclosing object under this name.
     * Example: prefix cb and value 1 produce an object whose single key cb holds 1.
     */
    public String jsonpPrefix;

    public JsonContent(WriterFactory writerFactory, Object obj) {
        super("application/json; charset=UTF-8");
        Objects.requireNonNull(writerFactory);
        this.writerFactory = writerFactory;
        Objects.requireNonNull(obj);
        this.value = obj;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        Charset charset;
        ContentType contentType = this.contentType;
        if (contentType != null) {
            String charsetName = (String) contentType.parameters.get("charset".toLowerCase(Locale.US));
            // An unknown charset name makes Charset.forName throw instead of falling back to
            // ISO-8859-1.
            if ((charsetName == null ? null : Charset.forName(charsetName)) != null) {
                String charsetName2 = (String) contentType.parameters.get("charset".toLowerCase(Locale.US));
                charset = charsetName2 == null ? null : Charset.forName(charsetName2);
            } else {
                charset = StandardCharsets.ISO_8859_1;
            }
        } else {
            charset = StandardCharsets.ISO_8859_1;
        }
        ((WriterFactoryBase) this.writerFactory).getClass();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, charset);
        StreamJsonWriter jsonWriter;
        ObjectWriter objectWriter = new ObjectWriter(jsonWriter = new StreamJsonWriter(outputStreamWriter));
        if (this.jsonpPrefix != null) {
            jsonWriter.beginObject();
            jsonWriter.writeName(this.jsonpPrefix);
        }
        objectWriter.write(this.value, false);
        if (this.jsonpPrefix != null) {
            jsonWriter.endObject();
        }
        // The OutputStreamWriter buffers, so text may stay in the writer until this flush.
        objectWriter.flush();
    }
}
