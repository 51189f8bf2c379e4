package unnamed;

import java.util.Arrays;

/**
 * Immutable record holding two objects, a copy of a byte payload and associated metadata.
 */
public final class CachedRecord {

    public final Object key;

    public final Object value;

    /**
     * Defensive copy of the bytes passed to the constructor.
     */
    public final byte[] payload;

    public final RecordCodec codec;

    public final RecordMetadata metadata;

    public final int flags;

    public final String tag;

    public final AtomicHelper listener;

    public CachedRecord(Object key, Object value, byte[] bytes, RecordCodec codec, RecordMetadata metadata, int flags, String tag, AtomicHelper listener) {
        this.key = key;
        this.value = value;
        this.payload = Arrays.copyOf(bytes, bytes.length);
        this.codec = codec;
        this.metadata = metadata;
        this.flags = flags;
        this.tag = tag;
        this.listener = listener;
    }
}
