/*
 * Holds an immutable pair of a string value, stored as Object, and a long time.
 */
package unnamed;

public final class KeyValueEntry {

    public final long time;

    public final Object value;

    public KeyValueEntry(String value, long time) {
        this.time = time;
        this.value = value;
    }
}
