package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Converts java.sql.Time to 12-hour text such as "02:05:09 PM". A null value is written and read
 * as JSON null.
 */
public final class SqlTimeAdapter extends ValueTypeAdapter {
    public static final ValueAdapterFactory FACTORY = new ValueAdapterFactory() {
        @Override
        public final ValueTypeAdapter create(JsonMapper jsonMapper, TypeToken typeToken) {
            // Matches only the exact raw type Time. For anything else it returns null, leaving
            // other factories to handle it.
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeAdapter();
            }
            return null;
        }
    };
    /**
     * The pattern uses the default locale and time zone at construction, so the AM/PM text depends
     * on that locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {}

    @Override
    public final Object read(JsonTokenReader jsonReader) {
        if (jsonReader.peek() == 9) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        // SimpleDateFormat is not thread-safe, so parse and format both lock on the adapter. The
        // time zone is restored whether parsing succeeds or fails.
        synchronized (this) {
            TimeZone timeZone = this.format.getTimeZone();
            try {
                return new Time(this.format.parse(nextString).getTime());
            } catch (ParseException e) {
                // The failure names the bad text and the JSON path where it was found.
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Time; at path " + jsonReader.getPath(true), e);
            } finally {
                this.format.setTimeZone(timeZone);
            }
        }
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) throws IOException {
        String format;
        Time time = (Time) obj;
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
