/*
 * Result kinds, each carrying a fixed integer code from 0 to 3.
 */
package unnamed;

public enum WorkResultType {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    private WorkResultType(int i) {
        this.code = i;
    }
}
