/*
 * Selection provider that offers no options: getOptions always returns null, isEnabled reports the
 * constructor flag, and toString shows that flag as Active or New.
 */
package unnamed;

public final class EmptyState implements SelectionProvider
{
    public final boolean active;

    public EmptyState(boolean active)
    {
        this.active = active;
    }

    @Override
    public final boolean isEnabled()
    {
        return active;
    }

    @Override
    public final EmptyResult getOptions()
    {
        return null;
    }

    public final String toString()
    {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
