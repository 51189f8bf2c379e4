/*
 * Callback that receives a clicked ListItem and an int from the caller.
 */
package unnamed;

public interface ItemClickListener {
    void onItemClick(ListItem listItem, int i);
}
