/*
 * Holds a key and the two values found for it, and builds the exception that describes the clash.
 */
package unnamed;

public final class KeyConflict {
    public final Object firstValue;
    public final Object secondValue;
    public final Object key;

    public KeyConflict(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Example: key "a" with values 1 and 2 gives "Multiple entries with same key: a=1 and a=2".
     * The exception is returned, not thrown.
     */
    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException("Multiple entries with same key: " + String.valueOf(this.key) + "=" + this.firstValue + " and " + String.valueOf(this.key) + "=" + this.secondValue);
    }
}
