package unnamed;

/**
 * Single-method source of a Lifecycle (a LifecycleOwner).
 */
public interface LayoutProvider
{
    androidx.lifecycle.Lifecycle getLayout();
}
