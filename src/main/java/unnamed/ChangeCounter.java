package unnamed;

/**
 * Builds the entries list of an enum from its values().
 */
public final class ChangeCounter {
    private ChangeCounter() {
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] values) {
        return new EnumEntries<>(values);
    }
}
