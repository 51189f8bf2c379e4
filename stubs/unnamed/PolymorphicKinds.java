/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** PolymorphicKind: open (any subclass) or sealed. */
final class PolymorphicKinds {
    static final Kind OPEN = new Kind("OPEN");
    static final Kind SEALED = new Kind("SEALED");
}
