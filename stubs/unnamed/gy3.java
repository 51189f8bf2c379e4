package unnamed;

import android.content.Intent;
import android.util.Log;

/** Stand-in, for TypedDelegate's library cases, of Play Billing's logger and result reader: c reads the billing response code from a result intent, f logs a warning. */
public final class gy3 {
    private gy3() {
    }

    public static Result c(Intent data, String tag) {
        if (data == null || data.getExtras() == null) {
            Log.w(tag, "Unexpected null intent or extras in the result");
            return new Result(6);
        }
        return new Result(data.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    /** A billing result: a is its response code. */
    public static final class Result {
        public final int a;

        public Result(int responseCode) {
            this.a = responseCode;
        }
    }
}
