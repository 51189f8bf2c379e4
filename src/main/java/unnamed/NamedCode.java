package unnamed;

/** A named code (name, number), as CommonUtils' resume token is kept. */
public final class NamedCode {
    public final String name;
    public final int code;

    public NamedCode(String name, int code) {
        this.name = name;
        this.code = code;
    }
}
