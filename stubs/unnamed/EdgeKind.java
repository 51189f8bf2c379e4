/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** ClassDiscriminatorMode, in the order JsonStateWriter.encodeSerializable reads its ordinals. */
enum EdgeKind {
    NONE, POLYMORPHIC, ALL_JSON_OBJECTS
}
