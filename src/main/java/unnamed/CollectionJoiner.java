package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString/joinTo as the Java screens call them: the last argument is Kotlin's mask of
 * defaulted arguments, so the separator falls back to ", " and the parts to "" when their bit is set.
 * joinTo's separator is not passed by its callers: each entry goes on its own line.
 */
public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        builder.append((mask & 2) != 0 || prefix == null ? "" : prefix);
        append(items, builder, (mask & 1) != 0 || separator == null ? ", " : separator, (mask & 32) != 0 ? null : transform);
        builder.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        return builder.toString();
    }

    public static <A extends Appendable> A joinTo(Iterable<?> items, A buffer, Function1 transform, int mask) {
        append(items, buffer, "\n", (mask & 64) != 0 ? null : transform);
        return buffer;
    }

    private static void append(Iterable<?> items, Appendable buffer, CharSequence separator, Function1 transform) {
        try {
            int count = 0;
            for (Object item : items) {
                if (++count > 1) {
                    buffer.append(separator);
                }
                buffer.append(transform != null ? (CharSequence) transform.invoke(item) : String.valueOf(item));
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
