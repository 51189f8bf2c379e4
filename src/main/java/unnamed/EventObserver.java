package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a screen's callback; kind names the place it was
 * made for (0: the screens' own events).
 */
public final class EventObserver implements Observer<Object> {
    public final int kind;
    public final Function1 callback;

    public EventObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
