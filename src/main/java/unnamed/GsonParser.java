/*
 * Wraps one default Gson for JSON in both directions; toJson and serialize make the same call, and
 * the fromJson and parse overloads differ only in taking a Class, a Type, or a Reader with a
 * TypeToken.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/** A Gson with its default settings, under the name and member names the code uses. */
public class GsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return this.gson.toJson(value);
    }

    public String serialize(Object value) {
        return this.gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return this.gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return this.gson.fromJson(json, type);
    }

    /**
     * A Type keeps a generic target's element type, which a Class loses to erasure.
     */
    public <T> T parse(String json, Type type) {
        return this.gson.fromJson(json, type);
    }

    public <T> T parse(Reader json, TypeToken<T> type) {
        return this.gson.fromJson(json, type);
    }
}
