/*
 * Declares a single method that turns a JsValue tag into a JsScope.
 */
package unnamed;

public interface PointProvider {

    JsScope create(JsValue indexTag);
}
