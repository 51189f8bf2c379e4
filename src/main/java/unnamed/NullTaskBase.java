/*
 * Base class that passes null to StubBase and defines NONE as 0.
 */
package unnamed;

public abstract class NullTaskBase extends StubBase implements StubInterface {
    protected NullTaskBase() {
        super(null);
    }

    public static final int NONE = 0;
}
