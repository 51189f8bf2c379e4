package unnamed;

public final class MetricRecord extends GeneratedMessageBase {
    private static final MetricRecord DEFAULT_INSTANCE = new MetricRecord();
    private int bitField0;
    private long timestamp;

    private String name = "";
    private String label = "";
    private long duration;
    private float ratio;
    private double score;
    private static volatile ProtoParser PARSER;

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long value) {
        bitField0 |= 1;
        timestamp = value;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        value.getClass();
        bitField0 |= 2;
        name = value;
    }

    public final boolean hasLabel() {
        return (bitField0 & 4) != 0;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String value) {
        value.getClass();
        bitField0 |= 4;
        label = value;
    }

    public final void clearLabel() {
        bitField0 &= -5;
        label = DEFAULT_INSTANCE.label;
    }

    public final boolean hasDuration() {
        return (bitField0 & 8) != 0;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long value) {
        bitField0 |= 8;
        duration = value;
    }

    public final void clearDuration() {
        bitField0 &= -9;
        duration = 0L;
    }

    public final boolean hasRatio() {
        return (bitField0 & 16) != 0;
    }

    public final float getRatio() {
        return ratio;
    }

    public final boolean hasScore() {
        return (bitField0 & 32) != 0;
    }

    public final double getScore() {
        return score;
    }

    public final void setScore(double value) {
        bitField0 |= 32;
        score = value;
    }

    public final void clearScore() {
        bitField0 &= -33;
        score = 0.0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new MetricRecord();
            case 4:
                return new MetricRecordBuilder(MetricRecord.DEFAULT_INSTANCE);
            case 5:
                return MetricRecord.DEFAULT_INSTANCE;
            case 6:
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (MetricRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(MetricRecord.DEFAULT_INSTANCE);
                            MetricRecord.PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(MetricRecord.class, DEFAULT_INSTANCE);
    }

    public static MetricRecordBuilder newBuilder() {
        return (MetricRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
