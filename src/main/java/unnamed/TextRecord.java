package unnamed;

public final class TextRecord extends GeneratedMessageBase
{
    private static final TextRecord DEFAULT_INSTANCE;
    
    private static volatile ProtoParser PARSER;
    private int flags;
    
    private long timestamp;
    private String text = "";
    
    static {
        GeneratedMessageBase.registerDefaultInstance(TextRecord.class, DEFAULT_INSTANCE = new TextRecord());
    }
    
    public static TextRecord getDefaultInstance() {
        return TextRecord.DEFAULT_INSTANCE;
    }
    
    // Dispatches the message runtime's requests (initialization state, schema, instances, parser).
    @Override
    public final Object dynamicMethod(final int method) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                final Object[] objects = { "", "", "" };
                return new MessageSchemaInfo(TextRecord.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new TextRecord();
            }
            case 4: {
                return new MessageBuilder(TextRecord.DEFAULT_INSTANCE);
            }
            case 5: {
                return TextRecord.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser parser = TextRecord.PARSER;
                if (parser == null) {
                    synchronized (TextRecord.class) {
                        parser = TextRecord.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(TextRecord.DEFAULT_INSTANCE);
                            TextRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
    
    public final String getText() {
        return this.text;
    }
    
    public final long getTimestamp() {
        return this.timestamp;
    }
}
