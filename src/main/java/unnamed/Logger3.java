/*
 * Logger whose withThrowable and reset each return a Logger3.
 */
package unnamed;

public interface Logger3 {
    void log(String message, Object[] substitutions);

    Logger3 withThrowable(Throwable throwable);

    Logger3 reset();
}
