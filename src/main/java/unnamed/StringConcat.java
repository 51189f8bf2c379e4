package unnamed;

/** The string concatenations the compiler emitted as calls: the parts joined in order. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String concat(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }
}
