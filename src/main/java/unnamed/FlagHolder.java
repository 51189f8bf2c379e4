/*
 * Mutable box for one boolean flag, false until a caller sets it.
 */
package unnamed;

public final class FlagHolder {

    public boolean enabled;

    public FlagHolder() {
    }
}
