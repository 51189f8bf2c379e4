/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** SerialKind: what sort of structure a descriptor describes. */
class Kind {
    static final Kind CLASS = new Kind("CLASS");
    static final Kind LIST = new Kind("LIST");
    static final Kind MAP = new Kind("MAP");
    final String name;

    Kind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
