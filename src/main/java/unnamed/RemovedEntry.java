/*
 * Wraps a RemovedItem and prints it as Removed[item], using the item's own toString.
 */
package unnamed;

public final class RemovedEntry
{
    public final RemovedItem item;
    
    public RemovedEntry(final RemovedItem item) {
        this.item = item;
    }
    
    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
