package unnamed;

/** The value ExportUtils.get supplies: a marker for "no value". */
public final class AbsentValue {
    public static final AbsentValue INSTANCE = new AbsentValue();

    private AbsentValue() {
    }
}
