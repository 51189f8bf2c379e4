package unnamed;

/** Stand-in, for TypedDelegate's library cases, of a datatransport component built over its dependency. */
public class tp2 {
    public final pr2 dependency;

    public tp2(pr2 dependency) {
        this.dependency = dependency;
    }
}
