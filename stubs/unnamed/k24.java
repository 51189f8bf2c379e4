package unnamed;

import android.util.Log;

/** Stand-in, for TypedDelegate's library cases, of a measurement logger of one level, writing to the Android log. */
public class k24 {
    public final int priority;

    public k24(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        Log.println(priority, "FA", message);
    }

    public void b(Object argument, String message) {
        Log.println(priority, "FA", message + ": " + argument);
    }

    public void c(String message, Object first, Object second) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }

    public void d(String message, Object first, Object second, Object third) {
        Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
    }
}
