/*
 * Broadcasts adapter data changes to every ListUpdateObserver registered in the inherited
 * android.database.Observable list mObservers. Each dispatch method passes its two int arguments
 * unchanged to the matching observer callback. hasAnyObserver lets callers skip that work when the
 * list is empty.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataObservable extends Observable<ListUpdateObserver> {
    public final boolean hasAnyObserver() {
        return !mObservers.isEmpty();
    }

    public final void dispatchChanged() {

        // Walking from the last index down means an observer that unregisters itself inside its
        // callback only shifts entries already visited, so no observer is skipped. The other
        // dispatch loops use the same order.
        for (int size = mObservers.size() - 1; size >= 0; --size) {
            ((ListUpdateObserver) mObservers.get(size)).onDataSetChanged();
        }
    }

    public final void dispatchItemRangeChanged(int first, int second) {

        for (int size = mObservers.size() - 1; size >= 0; --size) {
            ((ListUpdateObserver) mObservers.get(size)).onRangeChanged(first, second);
        }
    }

    public final void dispatchItemRangeInserted(int first, int second) {

        for (int size = mObservers.size() - 1; size >= 0; --size) {
            ((ListUpdateObserver) mObservers.get(size)).onInserted(first, second);
        }
    }

    public final void dispatchItemRangeRemoved(int first, int second) {


        for (int size = mObservers.size() - 1; size >= 0; --size) {
            ((ListUpdateObserver) mObservers.get(size)).onRemoved(first, second);
        }
    }

    public final void dispatchItemMoved(int first, int second) {
        int size = mObservers.size();

        for (size = size - 1; size >= 0; --size) {
            ((ListUpdateObserver) mObservers.get(size)).onMoved(first, second);
        }
    }
}
