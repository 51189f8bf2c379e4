/*
 * A one-method callback that receives a single result as a plain Object.
 */
package unnamed;

public interface ResultConsumer {
    void accept(Object obj);
}
