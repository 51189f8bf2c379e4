/*
 * Gson type adapter that reads and writes java.sql.Time as 12-hour text such as "02:30:00 PM".
 * FACTORY is the only way to obtain an instance. Reading and writing share one SimpleDateFormat
 * and lock on the adapter around every use of it.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson jsonMapper, TypeToken typeToken) {
            // The raw type must match Time exactly, so subclasses are not handled here. Returning
            // null lets Gson try other factories.
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeAdapter();
            }
            return null;
        }
    };
    /**
     * hh is the hour from 1 to 12 and a is the AM/PM marker. SimpleDateFormat is not thread-safe,
     * which is why both read and write synchronize on the adapter.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        synchronized (this) {
            // The time zone is saved here and restored in finally, so a parse leaves the shared
            // format's zone as it was.
            TimeZone timeZone = this.format.getTimeZone();
            try {
                return new Time(this.format.parse(nextString).getTime());
            } catch (ParseException e) {
                // Text that cannot be parsed becomes a JsonSyntaxException that names the value
                // and its JSON path.
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Time; at path " + jsonReader.getPreviousPath(), e);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        String format;
        Time time = (Time) obj;
        // A null Time is written as JSON null and skips formatting.
        if (time == null) {
            jsonWriter.nullValue();
            return;
        }
        synchronized (this) {
            format = this.format.format(time);
        }
        jsonWriter.value(format);
    }
}
