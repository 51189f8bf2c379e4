/*
 * Stores every value emitted into a shared AtomicReference and returns UnitResult.INSTANCE at
 * once. Equality and hashing go through a new AtomicReferenceFunction built around the same
 * reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceCollector implements ValueCollector, ReferenceProvider {
    public final AtomicReference reference;

    public AtomicReferenceCollector(AtomicReference reference) {
        this.reference = reference;
    }

    @Override
    public final FunctionReferenceBase toFunctionReference() {
        return new AtomicReferenceFunction(reference);
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that are both a ValueCollector and a ReferenceProvider can be equal, and
        // their function references decide it.
        if (other instanceof ValueCollector && other instanceof ReferenceProvider) {
            return toFunctionReference().equals(((ReferenceProvider) other).toFunctionReference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return toFunctionReference().hashCode();
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        // A value that is not a ReferenceValue throws ClassCastException here, and the reference
        // keeps its old value.
        ReferenceValue referenceValue = (ReferenceValue) value;
        reference.set(referenceValue);
        return UnitResult.INSTANCE;
    }
}
