/*
 * Four shared EdgeSide instances, TOP, BOTTOM, START and END, each a separate object with no state
 * of its own.
 */
package unnamed;

public final class EdgeSide extends SideBase {
    public static final EdgeSide TOP = new EdgeSide();
    public static final EdgeSide BOTTOM = new EdgeSide();
    public static final EdgeSide START = new EdgeSide();
    public static final EdgeSide END = new EdgeSide();
}
