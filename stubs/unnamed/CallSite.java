/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

// A logging back end's report of its own errors
final class CallSite {
    final String className;
    final String methodName;
    final int lineNumber;

    CallSite(String className, String methodName, int lineNumber) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
    }
}
