/*
 * Operations a schema provides for a message type: creating and freezing instances, merging from
 * another message, a reader or a byte range, writing, sizing, equality and hashing. Each operation
 * takes the message as a parameter instead of being called on it.
 */
package unnamed;

public interface MessageSchema2 {
   void mergeFrom(Object message, Object other);

   void makeImmutable(Object message);

   boolean isInitialized(Object message);

   Object newInstance();

   int getSerializedSize(com.google.crypto.tink.shaded.protobuf.e message);

   void writeTo(Object message, MultiTypeHolder writer);

   void mergeFrom(Object message, com.google.crypto.tink.shaded.protobuf.d reader, ExtensionLookup extensions);

   void mergeFrom(Object message, byte[] data, int position, int limit, DecodeRegisters registers);

   boolean equals(com.google.crypto.tink.shaded.protobuf.e message, com.google.crypto.tink.shaded.protobuf.e other);

   int hashCode(com.google.crypto.tink.shaded.protobuf.e message);
}
