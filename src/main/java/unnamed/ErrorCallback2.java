package unnamed;

/**
 * Callback that receives the exception when an operation fails.
 */
public interface ErrorCallback2 {
    /**
     * Called when an error occurs.
     *
     * @param exception The error that occurred.
     */
    void onError(Exception exception);
}
