package unnamed;

public final class ItemMessage extends GeneratedMessageBase {
    private static final ItemMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private boolean enabled;
    private String label = "";
    private Sizeable data = Sizeable.EMPTY;
    private String description = "";
    private ProtoList items;
    private ProtoList tags;
    private long timestamp;

    static {
        ItemMessage itemMessage = new ItemMessage();
        DEFAULT_INSTANCE = itemMessage;
        GeneratedMessageBase.registerDefaultInstance(ItemMessage.class, itemMessage);
    }

    public ItemMessage() {
        ProtoList protoList = ProtoArrayList.EMPTY_LIST;
        this.tags = protoList;
        this.items = protoList;
    }

    public static ItemMessageBuilder newBuilder() {
        return (ItemMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addItem(ItemEntry item) {

        ProtoList protoList = this.items;

        if (!((ProtoListBase) protoList).isMutable) {
            this.items = ArrayCapacity.mutableCopy(protoList);
        }

        this.items.add(item);
    }

    public final void addTag(String str) {
        str.getClass();

        ProtoList protoList = this.tags;

        if (!((ProtoListBase) protoList).isMutable) {
            this.tags = ArrayCapacity.mutableCopy(protoList);
        }

        this.tags.add(str);
    }

    public final void setData(LiteralSizeable value) {
        value.getClass();
        this.data = value;
        this.bitField0 |= 2;
    }

    public final void setLabel(String str) {
        str.getClass();
        this.label = str;
        this.bitField0 |= 1;
    }

    public final void setDescription(String str) {
        str.getClass();
        this.description = str;
        this.bitField0 |= 4;
    }

    public final void setEnabled(boolean z) {
        this.bitField0 |= 8;
        this.enabled = z;
    }

    public final void setTimestamp(long j) {
        this.bitField0 |= 16;
        this.timestamp = j;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ItemEntry.class, "", "", ""});
            case 3:
                return new ItemMessage();
            case 4:
                return new ItemMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final String getLabel() {
        return label;
    }

    public final boolean hasData() {
        return (bitField0 & 2) != 0;
    }

    public final Sizeable getData() {
        return data;
    }

    public final String getDescription() {
        return description;
    }

    public final ProtoList getItemsList() {
        return items;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
