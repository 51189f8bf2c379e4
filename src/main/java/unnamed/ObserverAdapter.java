package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData Observer that hands each value to its callback (a Function1 or another Observer); also
 * a Function1 itself, so it can sit inside another observer. kind names the place it was made for.
 */
public final class ObserverAdapter implements Observer<Object>, Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public ObserverAdapter(int kind, Object callback) {
        this(kind, null, callback);
    }

    /** The owner (the screen that made it) is kept beside the callback the value goes to. */
    public ObserverAdapter(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (callback instanceof Function1) {
            ((Function1<Object, Object>) callback).invoke(value);
        } else if (callback instanceof Observer) {
            ((Observer<Object>) callback).onChanged(value);
        }
    }

    @Override
    public Object invoke(Object value) {
        onChanged(value);
        return kotlin.Unit.INSTANCE;
    }
}
