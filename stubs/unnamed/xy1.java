package unnamed;

import java.util.concurrent.Executor;

/** Stand-in, for TypedDelegate's library cases, of a background executor. */
public interface xy1 extends Executor {
}
