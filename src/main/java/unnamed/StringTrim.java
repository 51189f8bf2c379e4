package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.trim() (whitespace off both ends) under the name the screens call. */
public final class StringTrim {
    private StringTrim() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
