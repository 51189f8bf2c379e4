package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase {
    private int bitField0;
    private String label_ = "";
    private String name_ = "";
    private int count;
    private int kind;

    public static void setLabel(ProtoMessage2 message, String label) {
        message.bitField0 |= 8;
        message.label_ = label;
    }

    public static void setName(ProtoMessage2 message, String name) {
        name.getClass();
        message.bitField0 |= 2;
        message.name_ = name;
    }

    public static void setCount(ProtoMessage2 message, int count) {
        message.bitField0 |= 1;
        message.count = count;
    }

    public static void setKind(ProtoMessage2 message, int value) {
        message.kind = value - 1;
        message.bitField0 |= 4;
    }

    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final ProtoMessage2 DEFAULT_INSTANCE;

    static {
        ProtoMessage2 defaultInstance = new ProtoMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int op) {
        int opCode = op - 1;
        switch (opCode) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", "", ProtoConstants.DEFAULT_VALUE, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new ProtoMessage2Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
