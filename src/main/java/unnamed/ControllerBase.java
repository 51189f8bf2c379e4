/*
 * A concrete Controller that forwards its host and preferECBKey flag unchanged to
 * AbstractController.
 */
package unnamed;

public class ControllerBase extends AbstractController implements Controller {
    public ControllerBase(ControllerHost host, boolean preferECBKey) {
        super(host, preferECBKey);
    }
}
