/*
 * Route selector base that decides whether it accepts a route and which subsets that route yields.
 */
package unnamed;

public abstract class AbstractRouteSelector extends RouteSelectorBase {
    public abstract boolean accepts(Route route);

    public abstract Subset[] getSubsets(Route route);

    public AbstractRouteSelector(int i) {
        super(i);
    }
}
