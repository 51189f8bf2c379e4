package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Preferences as a map from {@link PreferenceKey} to value that can be changed until it is frozen
 * (as AndroidX DataStore's MutablePreferences): the preference store's files are read into one and
 * its edits are made on one. A frozen one throws on change.
 */
public final class DatabaseWriter {
    public final Map<PreferenceKey, Object> map;
    private boolean frozen;

    public DatabaseWriter(boolean frozen) {
        this(new LinkedHashMap<>(), frozen);
    }

    public DatabaseWriter(Map map, boolean frozen) {
        this.map = map;
        this.frozen = frozen;
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void freeze() {
        frozen = true;
    }

    /** Stores the value under the key; a null value removes the key, a set is stored as an unmodifiable copy. */
    public void set(PreferenceKey key, Object value) {
        checkMutable();
        if (value == null) {
            map.remove(key);
        } else if (value instanceof Set) {
            map.put(key, Collections.unmodifiableSet(new java.util.LinkedHashSet<>((Set<?>) value)));
        } else {
            map.put(key, value);
        }
    }

    public void put(PreferenceKey key, Object value) {
        set(key, value);
    }

    public void putSet(PreferenceKey key, Set value) {
        set(key, value);
    }

    public void putLong(PreferenceKey key, long value) {
        set(key, value);
    }

    public Object remove(PreferenceKey key) {
        checkMutable();
        return map.remove(key);
    }

    public Object get(PreferenceKey key) {
        return map.get(key);
    }

    /** The value under the key, or fallback when there is none. */
    public Object get(PreferenceKey key, Object fallback) {
        Object value = map.get(key);
        return value != null ? value : fallback;
    }

    public Map<PreferenceKey, Object> getMap() {
        return map;
    }

    /** A read-only view of all entries. */
    public Map<PreferenceKey, Object> asMap() {
        return Collections.unmodifiableMap(map);
    }

    public Map<PreferenceKey, Object> getAll() {
        return asMap();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DatabaseWriter && map.equals(((DatabaseWriter) other).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
