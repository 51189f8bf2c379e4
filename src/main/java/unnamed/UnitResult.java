package unnamed;

/** Kotlin's Unit under the name the invoice info screen's callbacks return. */
public final class UnitResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitResult() {
    }
}
