package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/**
 * A LiveData Observer that hands each value to its callback (a Function1, or another Observer).
 * kind names the place it was made for; every kind forwards the same way.
 */
public final class Observer2 implements Observer<Object> {
    public final int kind;
    public final Object callback;

    public Observer2(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (this.callback instanceof Function1) {
            ((Function1<Object, Object>) this.callback).invoke(value);
        } else {
            ((Observer<Object>) this.callback).onChanged(value);
        }
    }
}
