/*
 * Hands its constructor argument to BaseUnknownFields. toProto returns the stored instance, and
 * clone returns copy().
 */
package unnamed;

public final class SerializedBytes extends BaseUnknownFields implements ProtoSource {
   @Override
   public final com.google.crypto.tink.shaded.protobuf.e toProto() {
      return this.instance;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public SerializedBytes(com.google.crypto.tink.shaded.protobuf.e message) {
      super(message);
   }
}
