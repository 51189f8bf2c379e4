package unnamed;

/**
 * Another name of {@link LiveEvent}: a value reaches each observer once. A ResultCallback, since
 * the same results are read under both names.
 */
public class SingleLiveEvent<T> extends ResultCallback<T> {
    public SingleLiveEvent() {
    }
}
