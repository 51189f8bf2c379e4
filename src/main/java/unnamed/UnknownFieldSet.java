/*
 * Holds fields in protocol buffer wire format as parallel arrays. Each tag packs the field number
 * above the low three wire-type bits, and values[i] holds the matching Long, Integer, ByteChunk or
 * nested UnknownFieldSet. storeField appends entries while the set is mutable, growing both arrays
 * together through ensureCapacity. getSerializedSize sums tag and payload sizes and memoizes the
 * total, and writeTo emits the entries in stored order through the WireWriter held by a
 * TypedDelegate. equals and hashCode cover the count, the tags and the values in order.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzgp;
import com.google.android.gms.internal.play_billing.zzhq;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty set. It is immutable, so storeField on it reaches Unreachable.unsupported.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSerializedSize = -1;
    public Object[] values;
    public boolean isMutable;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public static UnknownFieldSet newInstance() {
        // Starts mutable with room for 8 entries.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /**
     * For example, field 1 holding the varint 150 has tag 8 (1 byte) and value 150 (2 bytes), for
     * a total of 3. Tag sizes are computed from fieldNumber << 3, which always has the same varint
     * length as the full tag.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.count; i++) {
            // A tag holds the field number above the low three wire-type bits.
            int tag = this.tags[i];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                long value = (Long) this.values[i];
                int tagSize = WireWriter.computeVarint32Size(fieldNumber << 3);
                size += tagSize + WireWriter.computeVarint64Size(value);
            } else if (wireType == 1) {
                ((Long) this.values[i]).longValue();
                size += WireWriter.computeVarint32Size(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                ByteChunk bytes = (ByteChunk) this.values[i];
                int tagSize = WireWriter.computeVarint32Size(fieldNumber << 3);
                int length = bytes.size();
                size = SizeMath.addDelimited(length, length, tagSize, size);
            } else if (wireType == 3) {
                int tagSize = WireWriter.computeVarint32Size(fieldNumber << 3);
                // A group counts its tag twice, once for the start tag and once for the end tag,
                // plus the nested set's own size.
                size += tagSize + tagSize + ((UnknownFieldSet) this.values[i]).getSerializedSize();
            } else if (wireType == 5) {
                ((Integer) this.values[i]).intValue();
                size += WireWriter.computeVarint32Size(fieldNumber << 3) + 4;
            } else {
                // Wire types 4, 6 and 7 have no stored form here, so they throw.
                throw new IllegalStateException(new zzhq());
            }
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * The stored value is the whole tag, not just the field number: the size and write code split
     * it with >>> 3 and & 7, so callers must pass (field << 3) | wireType.
     */
    public final void storeField(int fieldNumber, Object unknown) {
        if (isMutable) {
            ensureCapacity(count + 1);
            int[] tagArray = tags;
            int i = count;
            tagArray[i] = fieldNumber;
            values[i] = unknown;
            count = i + 1;
            return;
        }
        Unreachable.unsupported();
    }

    public final void writeTo(TypedDelegate output) throws zzgp {
        // An empty set writes nothing.
        if (count != 0) {
            for (int i = 0; i < count; i++) {
                int tag = tags[i];
                Object value = values[i];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType == 0) {
                    long longValue = (Long) value;
                    ((WireWriter) output.delegate).writeUInt64(fieldNumber, longValue);
                } else if (wireType == 1) {
                    long longValue = (Long) value;
                    ((WireWriter) output.delegate).writeFixed64(fieldNumber, longValue);
                } else if (wireType == 2) {
                    ByteChunk bytes = (ByteChunk) value;
                    ((WireWriter) output.delegate).writeBytes(fieldNumber, bytes);
                } else if (wireType == 3) {
                    // Groups are framed by start (3) and end (4) tags.
                    ((WireWriter) output.delegate).writeTag(fieldNumber, 3);
                    ((UnknownFieldSet) value).writeTo(output);
                    ((WireWriter) output.delegate).writeTag(fieldNumber, 4);
                } else if (wireType == 5) {
                    int intValue = (Integer) value;
                    ((WireWriter) output.delegate).writeFixed32(fieldNumber, intValue);
                } else {
                    // An unsupported wire type stops the write at this entry if Failures.raise
                    // returns.
                    Failures.raise(new zzhq());
                    return;
                }
            }
        }
    }

    /**
     * Grows both arrays to the larger of minCapacity and 1.5 times the count, with a floor of 8.
     * With count 8, room for 8 and a need for 9, the arrays grow to 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity <= currentTags.length) {
            return;
        }
        int grown = count;
        grown += grown / 2;
        if (grown >= minCapacity) {
            minCapacity = grown;
        }
        if (minCapacity < 8) {
            minCapacity = 8;
        }
        tags = Arrays.copyOf(currentTags, minCapacity);
        values = Arrays.copyOf(this.values, minCapacity);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two sets are equal only with the same count and the same tags and values in the same
        // order. The memoized size, mutability and slots past count are ignored.
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            UnknownFieldSet other = (UnknownFieldSet) obj;
            int i = count;
            if (i == other.count) {
                int[] ownTags = tags;
                int[] otherTags = other.tags;
                for (int i2 = 0; i2 < i; i2++) {
                    if (ownTags[i2] != otherTags[i2]) {
                        return false;
                    }
                }
                Object[] ownValues = values;
                Object[] otherValues = other.values;
                int n = count;
                for (int i3 = 0; i3 < n; i3++) {
                    if (!ownValues[i3].equals(otherValues[i3])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int n = count;
        int result = n + 527;
        int tagsHash = 17;
        for (int i = 0; i < n; i++) {
            tagsHash = (tagsHash * 31) + tags[i];
        }
        int combined = (result * 31 + tagsHash) * 31;
        int valuesHash = 17;
        int n2 = count;
        for (int i2 = 0; i2 < n2; i2++) {
            valuesHash = (valuesHash * 31) + values[i2].hashCode();
        }
        return combined + valuesHash;
    }

}
