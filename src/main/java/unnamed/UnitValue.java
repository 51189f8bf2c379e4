package unnamed;

/** Kotlin's Unit under a readable name: {@code UnitValue.INSTANCE} is {@code kotlin.Unit.INSTANCE}. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
