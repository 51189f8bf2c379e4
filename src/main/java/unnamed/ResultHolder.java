package unnamed;

/**
 * A {@link LiveEvent} that a background job publishes its result to; {@link #result} keeps the
 * latest result handed to it directly.
 */
public class ResultHolder extends LiveEvent<Object> {
    public Object result;

    public ResultHolder() {
    }

    public void publish(Object value) {
        postValue(value);
    }
}
