/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** Decoder: what a serializer's fetch reads its value from. */
interface BackgroundTintHelper {
}
