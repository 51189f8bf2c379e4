package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * DataStore's MutablePreferences: the values of a preferences file by key. A frozen instance (the
 * one handed out by a read) refuses changes.
 */
public final class DatabaseWriter {
    public final Map<PreferenceKey, Object> map;
    private boolean frozen;

    public DatabaseWriter(boolean startFrozen) {
        this(new LinkedHashMap<>(), startFrozen);
    }

    public DatabaseWriter(Map map, boolean startFrozen) {
        this.map = map;
        this.frozen = startFrozen;
    }

    public void checkMutable() {
        if (this.frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void freeze() {
        this.frozen = true;
    }

    /** Sets the value of key; null removes it. Sets and byte arrays are stored as copies. */
    public void put(PreferenceKey key, Object value) {
        checkMutable();
        if (value == null) {
            this.map.remove(key);
        } else if (value instanceof Set) {
            this.map.put(key, Collections.unmodifiableSet(new LinkedHashSet<>((Set) value)));
        } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            this.map.put(key, Arrays.copyOf(bytes, bytes.length));
        } else {
            this.map.put(key, value);
        }
    }

    public void putLong(PreferenceKey key, long value) {
        put(key, value);
    }

    public void set(PreferenceKey key, Object value) {
        put(key, value);
    }

    public void putSet(PreferenceKey key, Set value) {
        put(key, value);
    }

    public Object get(PreferenceKey key) {
        return this.map.get(key);
    }

    public Object remove(PreferenceKey key) {
        checkMutable();
        return this.map.remove(key);
    }

    /** A read-only view of the values. */
    public Map getMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public Map asMap() {
        return getMap();
    }

    public Map getAll() {
        return getMap();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseWriter && ((DatabaseWriter) other).map.equals(this.map);
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }
}
