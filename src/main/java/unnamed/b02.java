package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** AndroidX's MutableLiveData under its short name: {@code d} is observe, {@code g} is postValue. */
public class b02<T> extends MutableLiveData<T> {
    public b02() {
    }

    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void g(T value) {
        postValue(value);
    }
}
