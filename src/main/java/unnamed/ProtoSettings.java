package unnamed;

public final class ProtoSettings extends GeneratedMessageBase {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser parser;
    private int bitField0;
    private TextRecord config_;
    private FlagProto details_;
    private boolean hasConfig;
    private boolean hasFlag;
    private boolean hasPrefix;
    private Sizeable uuid_ = Sizeable.EMPTY;
    private String name_ = "";
    private ProtobufList items_ = ObjectArrayList.EMPTY_LIST;
    private ProtobufList secondaryItems_ = this.items_;
    private PrimitiveList extra_ = PrimitiveArrayList.EMPTY;

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Protobuf-lite dispatch for the generated message
    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", "", "", "", FieldVerifier.INSTANCE, "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoGeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser protoParser = parser;
                if (protoParser == null) {
                    synchronized (ProtoSettings.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }
}
