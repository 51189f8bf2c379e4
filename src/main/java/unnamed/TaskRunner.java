/*
 * Runner that passes its config up and shares one static DISPATCHER.
 */
package unnamed;

public final class TaskRunner extends Runner {
    public static final TaxListConverter DISPATCHER = new TaxListConverter(8);

    public TaskRunner(RunnerConfig config) {
        super(config);
    }
}
