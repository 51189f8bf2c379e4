/*
 * Stands for a missing item: it reports nothing present, stays enabled and returns itself as its
 * options.
 */
package unnamed;

public final class EmptyResult extends RemovedItem implements SelectionProvider {
    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final EmptyResult getOptions() {
        return this;
    }
}
