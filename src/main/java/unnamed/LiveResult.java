package unnamed;

/** A {@link LiveEvent} that carries the result of one background job to the screen that asked for it. */
public class LiveResult<T> extends LiveEvent<T> {
    public LiveResult() {
    }
}
