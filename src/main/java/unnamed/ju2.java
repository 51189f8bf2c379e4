/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern. Factory b
 * hands out this adapter only for that exact type. Reading and writing share one formatter, so
 * each use of it runs inside a lock on the adapter. JSON null maps to a Java null in both
 * directions.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class ju2 extends TypeAdapter {
    public static final TypeAdapterFactory b = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            // The raw type must match exactly, so subclasses are not handled. Returning null lets
            // Gson go on to its other factories.
            if (typeToken.getRawType() == Date.class) {
                return new ju2(0);
            }
            return null;
        }
    };
    /**
     * Built with the default locale and time zone, so the month abbreviations and the parsed
     * instant depend on device settings. SimpleDateFormat is not thread-safe, which is why it is
     * guarded.
     */
    public final SimpleDateFormat a = new SimpleDateFormat("MMM d, yyyy");

    private ju2() {
    }

    /**
     * The int argument is ignored.
     */
    public ju2(int i) {
        this();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String string = jsonReader.nextString();
        Date date;
        synchronized (this) {
            // parsing may change the format's time zone, so it is restored afterwards
            TimeZone timeZone = this.a.getTimeZone();
            try {
                java.util.Date parsed = this.a.parse(string);
                // Keeps the parsed millisecond instant and wraps it as a java.sql.Date.
                date = new Date(parsed.getTime());
            } catch (ParseException e) {
                // Text that does not match the pattern fails here, and the error names both the
                // input and its JSON path.
                throw new JsonSyntaxException("Failed parsing '" + string + "' as SQL Date; at path " + jsonReader.getPreviousPath(), e);
            } finally {
                this.a.setTimeZone(timeZone);
            }
        }
        return date;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Date date = (Date) obj;
        if (date == null) {
            jsonWriter.nullValue();
            return;
        }
        String formatted;
        synchronized (this) {
            formatted = this.a.format(date);
        }
        jsonWriter.value(formatted);
    }
}
