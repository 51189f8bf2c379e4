/*
 * Abstract receiver for list change notifications: inserted, removed, moved or changed ranges, or
 * a full data set change.
 */
package unnamed;

public abstract class ListUpdateObserver {
    public abstract void onInserted(int position, int count);

    public abstract void onRemoved(int position, int count);

    public abstract void onMoved(int fromPosition, int toPosition);

    public abstract void onRangeChanged(int position, int count);

    public abstract void onDataSetChanged();
}
