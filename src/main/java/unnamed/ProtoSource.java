/*
 * Declares one method, toProto, returning an object from the shaded protobuf package.
 */
package unnamed;

public interface ProtoSource {
    com.google.crypto.tink.shaded.protobuf.e toProto();
}
