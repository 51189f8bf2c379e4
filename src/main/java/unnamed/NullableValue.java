/*
 * Wraps a possibly null value and compares by content. Two wrappers are equal when
 * NullChecks.areEqual accepts their values, and a null value hashes to 0.
 */
package unnamed;

public final class NullableValue {
    public static final ValueCompanion EMPTY_OBJECT = new ValueCompanion();
    public final Object value;

    public NullableValue(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NullableValue) {
            return NullChecks.areEqual(this.value, ((NullableValue) other).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object current = this.value;
        if (current == null) {
            return 0;
        }
        return current.hashCode();
    }

    @Override
    public final String toString() {
        Object current = this.value;
        // A FailedValue prints its own text. Anything else prints as, for example, Value(42), or
        // Value(null) when the value is null.
        if (current instanceof FailedValue) {
            return current.toString();
        }
        return "Value(" + current + ")";
    }
}
