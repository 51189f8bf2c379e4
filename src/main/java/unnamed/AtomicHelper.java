package unnamed;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * One name for several merged helpers: the base of objects that hand out two backing stores
 * (see {@link BaseViewModel}), androidx.tracing's reflection helpers for the trace sections older
 * releases reach only by reflection, and a four-part string concatenation.
 */
public abstract class AtomicHelper {
    /** Trace.TRACE_TAG_APP. */
    public static long traceTag = 1L << 12;
    /** Trace.asyncTraceEnd, looked up once. */
    public static Method asyncTraceEndMethod;

    /** Trace section names are cut to 127 characters, the platform's limit. */
    public static String sanitizeName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    public static void logReflectionError(String methodName, Exception e) {
        Log.v("Trace", "Unable to call " + methodName + " via reflection", e);
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
