package unnamed;

/** String joins used in messages. */
public final class LayoutInflaterHelper {
    private LayoutInflaterHelper() {
    }

    /** A row layout inflated in the context of its parent list (the expense list adapters). */
    public static android.view.View inflate(android.view.ViewGroup parent, int layoutRes, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewInflater.inflate(parent, layoutRes, root, attachToRoot);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatAll(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String appendAndBuild(int value, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }
}
