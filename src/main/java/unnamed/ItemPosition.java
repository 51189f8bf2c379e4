/*
 * A RemovedItem that carries a single integer position.
 */
package unnamed;

public final class ItemPosition extends RemovedItem {

    public final int position;

    public ItemPosition(int position) {
        this.position = position;
    }
}
