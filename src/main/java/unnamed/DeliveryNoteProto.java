package unnamed;

public final class DeliveryNoteProto extends GeneratedMessageBase {
    private int bitField;
    private AddressProto address;
    private String title_;
    private String note_;
    private static final DeliveryNoteProto defaultInstance;
    private static volatile ProtoParser PARSER;
    public final String getTitle() {
        return this.title_;
    }

    public final void setTitle(String value) {
        value.getClass();
        this.bitField |= 1;
        this.title_ = value;
    }

    public final void setAddress(AddressProto value) {
        this.address = value;
        this.bitField |= 2;
    }

    public final void setNote(String value) {
        value.getClass();
        this.bitField |= 4;
        this.note_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte)1;
            case 3:
                Object[] objArr = new Object[]{"", "", "", ""};
                Object p4 = defaultInstance;
                return new SchemaInfo(p4, "", objArr);
            case 4:
                Object p1 = new DeliveryNoteProto();
                return p1;
            case 5:
                Object p2 = new DeliveryNoteBuilder(defaultInstance);
                return p2;
            case 6:
                Object p3 = defaultInstance;
                return p3;
            case 7: {
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeliveryNoteProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
                            DeliveryNoteProto.PARSER = parser;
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
        DeliveryNoteProto obj7 = new DeliveryNoteProto();
        defaultInstance = obj7;
        GeneratedMessageBase.registerDefaultInstance(DeliveryNoteProto.class, obj7);
    }

    public DeliveryNoteProto() {
        super();
        this.title_ = "";
        this.note_ = "";
    }

    public static DeliveryNoteBuilder newBuilder() {
        return (DeliveryNoteBuilder)DeliveryNoteProto.defaultInstance.createBuilder();
    }
}
