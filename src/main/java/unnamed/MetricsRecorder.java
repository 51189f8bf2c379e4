/*
 * Named recorder that takes a metric and a long duration, and can be reset.
 */
package unnamed;

public interface MetricsRecorder {
    String getName();

    void record(String metric, long durationMillis);

    void reset();
}
