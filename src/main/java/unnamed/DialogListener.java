/*
 * Declares a two-method callback contract for dismissing and refreshing.
 */
package unnamed;

public interface DialogListener {
    void dismiss();

    void refresh();
}
