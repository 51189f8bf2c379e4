/*
 * Stand-in (not the real library): Firebase: a log sink by level, one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

interface LogSink {
    void onLog(int level, String message);
}
