package unnamed;

/** Holds a {@link WrapperCallback} built with {@link ProtoEncoder} registered for this class and {@link MessageType}. */
public abstract class EncoderConfig {
    public static final WrapperCallback CONFIG;

    static {
        ConfigBuilder builder = new ConfigBuilder();
        Class<EncoderConfig> cls = EncoderConfig.class;
        ProtoEncoder protoEncoder = ProtoEncoder.INSTANCE;
        // This class and MessageType share one ProtoEncoder instance. Both registrations happen
        // before the builder is wrapped.
        builder.register(cls, protoEncoder);
        builder.register(MessageType.class, protoEncoder);
        CONFIG = new WrapperCallback(builder);
    }
}
