package unnamed;

import java.util.regex.Matcher;

/** Kotlin's MatchGroupCollection: group {@code index} of a match, or null when it took no part. */
public final class MatchResultGroups {
    private final Matcher matcher;

    public MatchResultGroups(Matcher matcher) {
        this.matcher = matcher;
    }

    public RegexGroup get(int index) {
        String value = matcher.group(index);
        return value == null ? null : new RegexGroup(value);
    }
}
