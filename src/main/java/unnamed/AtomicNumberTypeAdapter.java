/*
 * Converts between JSON and Java atomic longs through Gson. When kind is 0, a single JSON number
 * becomes an AtomicLong, and back. Any other kind handles a JSON array of numbers as an
 * AtomicLongArray. Each number is read or written by the wrapped delegate adapter, and this class
 * handles only the wrapping and the array brackets.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicNumberTypeAdapter extends TypeAdapter {
    /**
     * Handles the individual numbers; its result is treated as a Number when reading and it is
     * given boxed Longs when writing.
     */
    public final TypeAdapter delegate;
    /**
     * 0 selects the AtomicLong form; every other value selects the AtomicLongArray form.
     */
    public final int kind;

    public AtomicNumberTypeAdapter(TypeAdapter typeAdapter, int i) {
        this.delegate = typeAdapter;
        this.kind = i;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0:
                Number number = (Number) this.delegate.read(jsonReader);
                return new AtomicLong(number.longValue());
            default:
                // The element count is unknown until endArray, so the values are collected first
                // and copied into a fixed-size AtomicLongArray afterwards.
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) this.delegate.read(jsonReader)).longValue()));
                }
                jsonReader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
                }
                return atomicLongArray;
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                // The current value is read once with get() and written as a plain Long, so the
                // JSON holds no trace of the atomic wrapper.
                this.delegate.write(jsonWriter, Long.valueOf(((AtomicLong) obj).get()));
                return;
            default:
                AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
                jsonWriter.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    this.delegate.write(jsonWriter, Long.valueOf(atomicLongArray.get(i)));
                }
                jsonWriter.endArray();
                return;
        }
    }
}
