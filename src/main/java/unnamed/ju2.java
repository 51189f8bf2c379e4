package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class ju2 extends v53 {
    /**
     * This factory answers only for java.sql.Date. Returning null leaves every other type to other
     * adapters.
     */
    public static final w53 b = new w53() {
        @Override
        public final v53 a(ka1 gson, TypeToken typeToken) {
            if (typeToken.getRawType() == Date.class) {
                return new ju2(0);
            }
            return null;
        }
    };
    /**
     * The pattern uses the default locale, so month names follow the device language on both read
     * and write.
     */
    public final SimpleDateFormat a = new SimpleDateFormat("MMM d, yyyy");

    private ju2() {
    }

    public ju2(int i) {
        this();
    }

    @Override
    public final Object b(ll1 jsonReader) {
        // 9 is the null token
        if (jsonReader.O() == 9) {
            jsonReader.K();
            return null;
        }
        String string = jsonReader.M();
        Date date;
        // SimpleDateFormat holds mutable state, so parse and format share this lock.
        synchronized (this) {
            // parsing may change the format's time zone, so it is restored afterwards
            TimeZone timeZone = this.a.getTimeZone();
            try {
                java.util.Date parsed = this.a.parse(string);
                date = new Date(parsed.getTime());
            } catch (ParseException e) {
                // Text that doesn't match the pattern fails with the JSON path in the message.
                throw new JsonSyntaxException("Failed parsing '" + string + "' as SQL Date; at path " + jsonReader.v(true), e);
            } finally {
                this.a.setTimeZone(timeZone);
            }
        }
        return date;
    }

    @Override
    public final void c(pl1 jsonWriter, Object obj) throws IOException {
        Date date = (Date) obj;
        if (date == null) {
            // A null date is written as JSON null, not as a string.
            jsonWriter.y();
            return;
        }
        String formatted;
        synchronized (this) {
            formatted = this.a.format(date);
        }
        jsonWriter.J(formatted);
    }
}
