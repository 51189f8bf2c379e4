/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** Tink's KeyData: the type URL, the serialized key and its material type. */
final class KeyDataMessage extends GeneratedMessageLite {
    String typeUrl = "";
    ArrayBytes value = new ArrayBytes(new byte[0]);
    MaterialType materialType = MaterialType.UNKNOWN_KEYMATERIAL;

    static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new KeyDataMessage());
    }

    static void setTypeUrl(KeyDataMessage message, String typeUrl) {
        message.typeUrl = typeUrl;
    }

    static void setValue(KeyDataMessage message, ArrayBytes value) {
        message.value = value;
    }

    static void setMaterialType(KeyDataMessage message, MaterialType materialType) {
        message.materialType = materialType;
    }

    @Override
    int getSerializedSize(ProtoSchema schema) {
        return 0;
    }

    @Override
    void writeTo(ProtoOutput output) {
    }
}
