/*
 * An Action whose perform() does nothing, shared as one INSTANCE wherever an Action is required
 * but nothing should happen.
 */
package unnamed;

public final class EmptyCallback implements Action {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void perform() {}
}
