package unnamed;

/**
 * Kotlin's String.endsWith(suffix, ignoreCase) under the name the sample invoice calls; also the
 * TextView role SwitchableDelegate's merged code holds (a stand-in for AppCompat's text helper).
 */
public final class TextHelper {
    final android.widget.TextView view;

    TextHelper(android.widget.TextView view) {
        this.view = view;
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
