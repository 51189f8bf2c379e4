package unnamed;

import java.io.Serializable;

/**
 * A serializable result that reports success and holds a value.
 */
public abstract class Outcome implements Serializable {
    public abstract boolean isSuccess();

    public abstract Object getValue();
}
