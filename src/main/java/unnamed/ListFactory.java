package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin's listOf and arrayListOf for the Java code, and the text of a value. */
public final class ListFactory {
    private ListFactory() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length == 1 ? Collections.singletonList(elements[0]) : Arrays.asList(elements);
    }

    public static <T> List<T> of(T element) {
        return Collections.singletonList(element);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /**
     * A sample amount in a currency format code's pattern, two decimals cut (not rounded), as
     * ExportUtils.formatAmount writes it: codes 1 and 4 take ',' for decimals and '.' for grouping,
     * 2 and 5 a space for grouping (5 with ','), the others '.' and ','.
     */
    public static String formatAmount(int formatCode, String pattern, java.math.BigDecimal amount) {
        java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols(java.util.Locale.US);
        symbols.setDecimalSeparator(formatCode == 1 || formatCode == 4 || formatCode == 5 ? ',' : '.');
        symbols.setGroupingSeparator(formatCode == 1 || formatCode == 4 ? '.' : formatCode == 2 || formatCode == 5 ? ' ' : ',');
        java.text.DecimalFormat format = new java.text.DecimalFormat(pattern, symbols);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(java.math.RoundingMode.DOWN);
        return format.format(amount);
    }

    public static String toText(Object value) {
        return String.valueOf(value);
    }
}
