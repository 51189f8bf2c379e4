package unnamed;

/** String concatenation of several parts (what the compiler makes of a string template). */
public final class StringJoin {
    private StringJoin() {
    }

    public static String join3(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String join5(Object first, Object second, Object third, Object fourth, Object fifth) {
        return String.valueOf(first) + second + third + fourth + fifth;
    }
}
