package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's collection joins under the name the detail screens call them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** joinTo with its defaults for the parts the mask leaves out (see wz.T). */
    public static Appendable joinTo(Iterable items, Appendable buffer, Function1 transform, int mask) {
        return wz.T(items, buffer, transform, mask);
    }
}
