package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a listener owner holding its task completion source in o. */
public class ov3 {
    public Object o;
}
