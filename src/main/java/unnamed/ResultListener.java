/*
 * A callback interface with one method that receives a ResultEvent.
 */
package unnamed;

public interface ResultListener {
    void onEvent(ResultEvent globalDataEventsHelper);
}
