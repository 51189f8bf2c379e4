/*
 * A single callback with no arguments, run by calling perform.
 */
package unnamed;

public interface Action {
    void perform();
}
