/*
 * Wraps a message passed to BaseUnknownFields. toProto returns the inherited message field, and
 * clone returns duplicate().
 */
package unnamed;

public final class UnknownFieldsWrapper extends BaseUnknownFields implements ProtoSource {
	public UnknownFieldsWrapper(com.google.crypto.tink.shaded.protobuf.e unknownFields) {
		super(unknownFields);
	}

	@Override
	public final com.google.crypto.tink.shaded.protobuf.e toProto() {
		return message;
	}

	@Override
	public final Object clone() { return duplicate(); }
}
