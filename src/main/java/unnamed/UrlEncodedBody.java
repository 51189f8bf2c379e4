package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.api.client.http.AbstractHttpContent;
import com.google.api.client.http.HttpMediaType;
import com.google.api.client.util.Data;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.Types;
import com.google.api.client.util.escape.CharEscapers;

public final class UrlEncodedBody extends AbstractHttpContent {
    
    @Override
    public final void writeTo(OutputStream output) throws IOException {
        HttpMediaType contentType = getMediaType();
        Charset charset = null;
        if (contentType != null) {
            Map parameters = contentType.getParameters();
            boolean keyExists = parameters.get("charset".toLowerCase(Locale.US)) != null;
            if (keyExists) {
                String charsetName = (String) parameters.get("charset".toLowerCase(Locale.US));
                if (charsetName != null) {
                    charset = Charset.forName(charsetName);
                }
            } else {
                charset = StandardCharsets.ISO_8859_1;
            }
        } else {
            charset = StandardCharsets.ISO_8859_1;
        }
        OutputStreamWriter writer = new OutputStreamWriter(output, charset);
        BufferedWriter fv = new BufferedWriter(writer);
        boolean first = true;
        for (Map.Entry entry : (Set<Map.Entry>) (Set) Data.mapOf(this.fields).entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                String key = (String) entry.getKey();
                String name = CharEscapers.escapeUri(key);
                Class<?> valueType = value.getClass();
                if (value instanceof Iterable || valueType.isArray()) {
                    for (Object repeatedValue : Types.iterableOf(value)) {
                        first = appendParam(first, fv, name, repeatedValue);
                    }
                } else {
                    first = appendParam(first, fv, name, value);
                }
            }
        }
        fv.flush();
    }

    public static boolean appendParam(boolean first, BufferedWriter fv,
                               String name, Object pair) throws IOException {
        if (pair == null || Data.isNull(pair)) {
            return first;
        }
        if (first) {
            first = false;
        } else {
            fv.write("&");
        }
        fv.write(name);
        String value = pair instanceof Enum ? 
                FieldInfo.of((Enum<?>) pair).getName() : pair.toString();
        String escapedValue = CharEscapers.escapeUri(value);
        if (escapedValue.length() != 0) {
            fv.write("=");
            fv.write(escapedValue);
        }
        return first;
    }
    
    public UrlEncodedBody(String name) {
        super(name);
    }
    
    
    public Object fields;
}
