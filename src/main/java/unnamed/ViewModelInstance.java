package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/** A ViewModel with the tags AndroidX keeps on it (the saved-state controller under its tag key). */
public abstract class ViewModelInstance extends ViewModel {
    private final Map<String, Object> tags = new HashMap<>();

    public Object getTag(String key) {
        synchronized (tags) {
            return tags.get(key);
        }
    }

    public Object setTagIfAbsent(String key, Object value) {
        synchronized (tags) {
            Object previous = tags.get(key);
            if (previous != null) {
                return previous;
            }
            tags.put(key, value);
            return value;
        }
    }
}
