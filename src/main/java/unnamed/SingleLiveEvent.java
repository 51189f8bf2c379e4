package unnamed;

/** Another name of {@link LiveEvent}: a value reaches each observer once. */
public class SingleLiveEvent<T> extends LiveEvent<T> {
    public SingleLiveEvent() {
    }
}
