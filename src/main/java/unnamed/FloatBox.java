package unnamed;

import java.io.Serializable;

/**
 * A float wrapper that uses Float.toString() as its toString() method.
 */
public final class FloatBox implements Serializable {
    public float value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
