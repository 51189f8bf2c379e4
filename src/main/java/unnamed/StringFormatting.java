/*
 * Passes the template and arguments, unchanged, to CommonUtils.formatMessage and returns its text.
 */
package unnamed;

/** "%s" message formatting (CommonUtils.formatMessage). */
public final class StringFormatting {
    private StringFormatting() {
    }

    public static String format(String template, Object... args) {
        return CommonUtils.formatMessage(template, args);
    }
}
