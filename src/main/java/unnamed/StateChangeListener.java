/*
 * Callback pair that receives a VisibilityState when something is hidden or shown.
 */
package unnamed;

public interface StateChangeListener {
    void onHide(VisibilityState visibilityState);

    void onShow(VisibilityState visibilityState);
}
