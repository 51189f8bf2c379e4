package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SerialExecutor {
    public final Executor executor;
    public final ArrayList tasks;
    public boolean running;
    public final Object lock;

    public SerialExecutor(Executor executor, SerialOptions options) {
        this.executor = executor;
        this.lock = new Object();
        this.tasks = new ArrayList<>();
    }
}
