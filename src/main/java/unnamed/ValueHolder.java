package unnamed;

/** Holds one value for a task that fills or reads it later (the estimate editor passes none). */
public final class ValueHolder {

    public final Object delegate;

    public ValueHolder(Object result) {
        this.delegate = result;
    }
}
