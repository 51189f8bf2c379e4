/*
 * Mutable holder for one LazyViewModel reference, null until set.
 */
package unnamed;

public final class ViewModelRef {
    public LazyViewModel viewModel;
}
