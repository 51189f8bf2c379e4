/*
 * Type adapter for java.sql.Timestamp built on a Date adapter. Reading turns the parsed Date into
 * a Timestamp with the same milliseconds. Writing hands the Timestamp to the Date adapter as is,
 * which works because Timestamp extends Date.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.Date;

public final class TimestampTypeAdapter extends v53 {
    public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();
    public final v53 dateAdapter;

    public TimestampTypeAdapter(v53 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object b(ll1 in) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        Date date = (Date) this.dateAdapter.b(in);
        // A null Date from the inner adapter is returned as null, not wrapped.
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        else {
            return null;
        }
    }

    @Override
    public final void c(pl1 out, Object value) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        this.dateAdapter.c(out, timestamp);
    }
}
