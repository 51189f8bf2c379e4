package unnamed;

public final class ValueHolder {

    public final ValueState delegate;

    public ValueHolder(ValueState result) {
        this.delegate = result;
    }
}
