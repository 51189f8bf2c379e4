package unnamed;

import java.util.regex.Matcher;

/** Kotlin's MatchResult of a regex find: the matched groups of the input. */
public final class RegexMatch {
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchResultGroups groups;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groups = new MatchResultGroups(matcher);
    }
}
