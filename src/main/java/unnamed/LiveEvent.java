package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData for one-off results and events: each observer gets a value set after it
 * started observing once, and a value already handed to an observer is not handed again to an
 * observer that comes later (so a screen that observes anew does not repeat an old event). A value
 * that no observer has had yet still reaches the first one that comes.
 */
public class LiveEvent<T> extends b02<T> {
    private int version;
    private boolean delivered = true;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    public LiveEvent() {
    }

    @Override
    public void setValue(T value) {
        version++;
        delivered = false;
        super.setValue(value);
    }

    /** postValue under the short names the callers use. */
    public void post(T value) {
        postValue(value);
    }

    public void postEvent(T value) {
        postValue(value);
    }

    public void send(T value) {
        postValue(value);
    }

    public void emit(T value) {
        postValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    /** Observes for as long as the given lifecycle is at least started. */
    public void observe(Lifecycle lifecycle, Observer<? super T> observer) {
        observe(() -> lifecycle, observer);
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        final int[] seen = {delivered ? version : version - 1};
        Observer<T> wrapper = value -> {
            if (seen[0] < version) {
                seen[0] = version;
                delivered = true;
                observer.onChanged(value);
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
