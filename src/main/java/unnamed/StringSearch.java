package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.contains(other, ignoreCase) under the name the screens call. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
