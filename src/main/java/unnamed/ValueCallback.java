package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A function that hands the value it gets on to a screen's callback (a Function1 or an Observer).
 * kind names the place it was made for; every kind forwards the same way.
 */
public final class ValueCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object callback;

    public ValueCallback(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        if (callback instanceof Function1) {
            ((Function1<Object, Object>) callback).invoke(value);
        } else if (callback instanceof Observer) {
            ((Observer<Object>) callback).onChanged(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
