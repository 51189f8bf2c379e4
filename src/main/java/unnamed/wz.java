package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString under its short name: U(items, separator, prefix, postfix, transform,
 * mask). A set bit of mask (2 prefix, 4 postfix) means that argument takes its default "".
 */
public final class wz {
    private wz() {
    }

    public static String U(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 || prefix == null ? "" : prefix,
                (mask & 4) != 0 || postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** Kotlin's firstOrNull: the list's first element, or null when it is empty. */
    public static Object Q(java.util.List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /**
     * Kotlin's joinTo under its short name: appends the items to buffer, one a line, each through
     * transform (mask 60: prefix, postfix, limit and truncation at their defaults).
     */
    public static Appendable T(Iterable items, Appendable buffer, Function1 transform, int mask) {
        return CollectionsKt.joinTo(items, buffer, "\n", "", "", -1, "...", transform);
    }
}
