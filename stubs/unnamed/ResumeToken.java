/* Stand-in (not the real library): a kotlinx.coroutines Mutex internal that shares DelegatingCancellable. See README, "Stand-ins". */
package unnamed;

/** The token a successful tryResume hands back to completeResume. */
final class ResumeToken {
    static final ResumeToken RESUME = new ResumeToken();

    private ResumeToken() {
    }
}
