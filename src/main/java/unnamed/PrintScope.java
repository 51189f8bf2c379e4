package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope a report's print job belongs to (kotlinx's CoroutineScope over a context). */
public final class PrintScope implements CoroutineScope {
    private final CoroutineContext context;

    public PrintScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
