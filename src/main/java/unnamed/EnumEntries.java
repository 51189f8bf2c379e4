package unnamed;

/**
 * The enum entries as the sort options name them; the same list as {@link EnumEntryList}.
 */
public final class EnumEntries<E extends Enum<E>> extends EnumEntryList<E> {
    public EnumEntries(E[] values) {
        super(values);
    }
}
