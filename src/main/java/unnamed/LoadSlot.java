/*
 * Mutable pair of an active flag and a load target.
 */
package unnamed;

public final class LoadSlot {
    public boolean isActive;
    public LoadTarget target;

}
