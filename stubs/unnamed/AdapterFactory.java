/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** JsonConfiguration: nulls are written, the discriminator is "type", for polymorphic kinds only. */
final class AdapterFactory {
    boolean explicitNulls = true;
    Object classDiscriminator = "type";
    Object discriminatorMode = EdgeKind.POLYMORPHIC;
}
