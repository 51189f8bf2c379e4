/*
 * Stands for the script value undefined: all instances are equal and share one hash, it converts
 * to false, NaN and the string "undefined", its prototype is the shared null value, and any
 * function call on it throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
    @Override
    public final JsValue callFunction(String str, JsScope jsScope, ArrayList arrayList) {
        throw new IllegalStateException("Undefined has no function ".concat(str));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any two instances are equal, which matches hashCode returning the same class-based value
        // for each.
        return obj instanceof UndefinedValue;
    }

    @Override
    public final int hashCode() {
        return UndefinedValue.class.hashCode();
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator getIterator() {
        // Returns null rather than an empty iterator, so callers must check before they iterate.
        return null;
    }

    @Override
    public final JsValue getPrototype() {
        return JsValue.NULL_VALUE;
    }

    @Override
    public final Double toNumber() {
        // undefined converts to NaN, not zero.
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final String toPrimitiveString() {
        return "undefined";
    }
}
