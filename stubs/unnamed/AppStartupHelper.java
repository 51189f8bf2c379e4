/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

final class AppStartupHelper {
    /** Appends the call site as class.method:line. */
    static void appendLogSite(int kind, CallSite site, StringBuilder out) {
        out.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
    }
}
