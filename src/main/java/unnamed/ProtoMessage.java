package unnamed;

public final class ProtoMessage extends BaseUnknownFields implements ProtoSource {

    public ProtoMessage(com.google.crypto.tink.shaded.protobuf.e bytes) {
        super(bytes);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.e toProto() {
        return bytes;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
