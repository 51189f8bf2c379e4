package unnamed;

public final class FlagProto extends GeneratedMessageBase {
    private int bitField;
    private boolean enabled;
    private static final FlagProto defaultInstance;
    private static volatile ProtoParser PARSER;
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objArr = new Object[]{"", ""};
                Object p3 = defaultInstance;
                return new SchemaInfo(p3, "", objArr);
            case 4:
                Object p13 = new FlagProto();
                return p13;
            case 5:
                Object p = new Builder(defaultInstance);
                return p;
            case 6:
                Object p2 = defaultInstance;
                return p2;
            case 7: {
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (FlagProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
                            FlagProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        FlagProto obj2 = new FlagProto();
        defaultInstance = obj2;
        GeneratedMessageBase.registerDefaultInstance(FlagProto.class, obj2);
    }

    public static FlagProto getDefaultInstance() {
        return FlagProto.defaultInstance;
    }

}
