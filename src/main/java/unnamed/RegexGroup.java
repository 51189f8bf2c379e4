package unnamed;

/** Kotlin's MatchGroup: the text one group of a match took. */
public final class RegexGroup {
    public final String value;

    public RegexGroup(String value) {
        this.value = value;
    }
}
