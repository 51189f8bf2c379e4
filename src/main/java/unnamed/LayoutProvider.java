package unnamed;

/**
 * Single-method source of a ViewHolder.
 */
public interface LayoutProvider
{
    ViewHolder getLayout();
}
