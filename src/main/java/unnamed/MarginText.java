/*
 * Holds static text helpers for multi-line strings. stripMargin removes a leading "|" margin,
 * indentLines prefixes four spaces, and dropCommonIndent removes the smallest shared
 * leading-whitespace width. stripMargin and dropCommonIndent both drop the first and last lines
 * when those are blank, then join the remaining lines into a StringBuilder sized to the input
 * length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MarginText extends ResultUtils {
    /**
     * Splits text into lines and drops the first and last lines when they are blank. From each
     * remaining line it removes the leading whitespace and the "|" that follows it. Lines whose
     * first non-whitespace character is not "|" are kept unchanged. Example: "", "  |a", "b", "  "
     * becomes "a" and "b".
     */
    public static String stripMargin(String text) {
        if (!Preconditions.isBlank("|")) {
            List lines = Preconditions.lines(text);
            int length = text.length();
            int lastIndex = lines.size() - 1;
            ArrayList result = new ArrayList<>();
            int index = 0;
            for (Object element : lines) {
                int nextIndex = index + 1;
                // The counter can only go negative if the int wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    IndexChecks.throwIndexOverflow();
                    throw null;
                }
                String line = (String) element;
                if (index != 0 && index != lastIndex || !Preconditions.isBlank(line)) {
                    int firstNonWs;
                    search: {
                        for (int i = 0, len = line.length(); i < len; ++i) {
                            if (!ColorResolver.isWhitespace(line.charAt(i))) {
                                firstNonWs = i;
                                break search;
                            }
                        }
                        firstNonWs = -1;
                    }
                    String stripped;
                    // Blank lines in the middle give -1 here and are kept as they are rather than
                    // dropped.
                    if (firstNonWs == -1 || !line.startsWith("|", firstNonWs)) {
                        stripped = null;
                    } else {
                        stripped = line.substring("|".length() + firstNonWs);
                    }
                    if (stripped != null) {
                        line = stripped;
                    }
                } else {
                    line = null;
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            StringBuilder sb = new StringBuilder(length);
            IterableJoiner.joinTo(result, sb, null, 124);
            return sb.toString();
        }
        Unreachable.report("marginPrefix must be non-blank string.");
        return null;
    }

    /**
     * Example: "a", "", "bb" becomes "    a", "    ", "    bb" joined by "\n". A blank line of
     * four or more characters is kept as it is instead of gaining more spaces.
     */
    public static String indentLines(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");

        Iterator iterator = new LineIterator(text);
        int count = 0;
        while (iterator.hasNext()) {
            String it = (String) iterator.next();
            String indentedLine = Preconditions.isBlank(it)
                    ? (it.length() < 4 ? "    " : it)
                    : "    " + it;

            // The separator is added only before the second and later lines, so there is no
            // leading or trailing "\n".
            if (++count > 1) sb.append((CharSequence) "\n");
            ResultUtils.appendTo((Appendable) sb, indentedLine, null);
        }

        sb.append((CharSequence) "");
        return sb.toString();
    }

    public static String dropCommonIndent(String text) {
        List lines = Preconditions.lines(text);

        ArrayList nonBlank = new ArrayList();
        for (Object element : lines) {
            if (!Preconditions.isBlank((String) element)) {
                nonBlank.add(element);
            }
        }

        // Each entry is the count of leading whitespace characters in one non-blank line. Blank
        // lines are left out so they cannot pull the minimum down to zero.
        ArrayList widths = new ArrayList(
                CollectionSizes.sizeOrDefault((Iterable) nonBlank, 10)
        );
        for (Object it : nonBlank) {
            String s = (String) it;
            int firstNonWs;
            search: {
                for (int i = 0, len = s.length(); i < len; ++i) {
                    char c = s.charAt(i);
                    if (!ColorResolver.isWhitespace(c)) {
                        firstNonWs = i;
                        break search;
                    }
                }
                firstNonWs = -1;
            }
            if (firstNonWs == -1) {
                firstNonWs = s.length();
            }
            widths.add(firstNonWs);
        }
        Iterable<Integer> minWidthIterable = (Iterable<Integer>) widths;

        Integer min = null;
        Iterator<Integer> iterator = minWidthIterable.iterator();
        if (iterator.hasNext()) {
            Comparable<Integer> min2 = iterator.next();
            while (iterator.hasNext()) {
                Comparable<Integer> next = iterator.next();
                if (min2.compareTo((Integer) next) > 0) min2 = next;
            }
            min = (Integer) min2;
        }

        // With no non-blank lines there is no minimum, so 0 is used and the lines are kept whole.
        int minCommonIndent = min != null ? min : 0;

        int length = text.length();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList();
        int index = 0;
        for (Object element : lines) {
            String line;
            int nextIndex = index + 1;
            if (index < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }

            String it = (String) element;
            if (index != 0 && index != lastIndex || !Preconditions.isBlank(it)) {
                String str = it;
                int startIndex = minCommonIndent;
                if (startIndex >= 0) {
                    // The cut index is clamped to the line length, so a blank middle line shorter
                    // than the common indent becomes "". Example: "    a" and "      b" share 4,
                    // giving "a" and "  b".
                    line = str.substring(startIndex <= str.length() ? startIndex : str.length());
                } else {
                    Logger2.warn(
                            StringUtils2.format("Requested character count ",
                                    startIndex, " is less than zero."));
                    line = null;
                }
            } else {
                line = null;
            }
            if (line != null) result.add(line);
            index = nextIndex;
        }

        StringBuilder sb = new StringBuilder(length);
        IterableJoiner.joinTo(result, sb, null, 124);
        return sb.toString();
    }
}
