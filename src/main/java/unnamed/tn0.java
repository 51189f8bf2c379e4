package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' main dispatcher under its short name: the printer's jobs lay out views. */
public final class tn0 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private tn0() {
    }
}
