package unnamed;

/** Kotlin's Unit under its short name: {@code u73.a} is {@code kotlin.Unit.INSTANCE}. */
public final class u73 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private u73() {
    }
}
