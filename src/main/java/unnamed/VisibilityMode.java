/*
 * Three visibility modes, each holding a fixed numeric value from 1 to 3.
 */
package unnamed;

public enum VisibilityMode {
    SHOW_ALWAYS(1),
    SHOW_ON_TOUCH(2),
    NOT_SHOW(3);

    public final int value;

    private VisibilityMode(int i) {
        this.value = i;
    }
}
