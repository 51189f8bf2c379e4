/*
 * Sizes and writes one map entry as a two-field protocol-buffer message, with the key as field 1
 * and the value as field 2. The constructor packs the key type, the value type and a value into a
 * MapFieldInfo. writeTo hands each half to FieldSerializer.writeElement, and computeSize adds up
 * tag and payload bytes for the same two fields, so a buffer or length prefix can be sized before
 * writing. The two switch blocks in computeSize apply the same rules, first to the key and then to
 * the value.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec
{
    /**
     * Holds the key type in first and the value type in second; both static methods cast them back
     * to FieldType.
     */
    public final MapFieldInfo entry;

    public MapEntryCodec(FieldType keyType, FieldType valueType, Object value)
    {
        this.entry = new MapFieldInfo(keyType, valueType, value, 11);
    }

    /**
     * Writes the key and then the value; the field numbers must match the tags that computeSize
     * counts.
     */
    public static void writeTo(CodedOutput stream, MapFieldInfo entry, Object key, Object value) throws IOException
    {
        FieldSerializer.writeElement(stream, (FieldType) entry.first, 1, key);
        FieldSerializer.writeElement(stream, (FieldType) entry.second, 2, value);
    }

    public static int computeSize(MapFieldInfo entry, Object key, Object value)
    {
        FieldType keyType = (FieldType) entry.first;
        FieldType valueType = (FieldType) entry.second;
        int serializerState = FieldSerializer.state;
        // 8 is the tag of field 1 with wire type 0, which fits in one byte. A GROUP is framed by a
        // start and an end tag, so its tag cost is doubled.
        int keyTagSize = CodedOutput.varint32Size(8);
        if (keyType == FieldType.GROUP)
        {
            keyTagSize += keyTagSize;
        }
        int keySize;
        int length;
        switch (keyType.ordinal())
        {
            // Fixed-width kinds cost a constant, 8 bytes here. The getClass() call after the cast
            // throws on a null or wrongly typed key even though the value itself is not needed.
            case 0:
                ((Double)key).getClass();
                keySize = 8;
                break;

            case 1:
                ((Float)key).getClass();
                keySize = 4;
                break;

            case 2:
            case 3:
                // Varint size of a long: 0 to 127 takes 1 byte, and 300 takes 2.
                keySize = CodedOutput.varint64Size((Long)key);
                break;

            case 4:
                // The int is widened to long, so a negative key is sized as a 64-bit varint, ten
                // bytes for -1.
                keySize = CodedOutput.varint64Size(((Integer)key).intValue());
                break;

            case 5:
                ((Long)key).getClass();
                keySize = 8;
                break;

            case 6:
                ((Integer)key).getClass();
                keySize = 4;
                break;

            case 7:
                ((Boolean)key).getClass();
                keySize = 1;
                break;

            case 8:
                // Length-delimited text costs the payload length plus the varint of that length. A
                // ByteString uses its size and a String its UTF-8 byte count, so "é" counts 2
                // bytes plus 1 for the length.
                if (key instanceof ByteString) {
                    length = ((ByteString)key).size();
                    keySize = length + CodedOutput.varint32Size(length);
                } else {
                    length = Utf8.encodedLength((String)key);
                    keySize = length + CodedOutput.varint32Size(length);
                }
                break;

            case 9:
                // Message size with no length prefix, paired with the doubled group tags above.
                keySize = ((GeneratedMessageBase)(MessageOrBuilder)key).getSerializedSize();
                break;

            case 10:
                // An embedded message costs its serialized size plus a varint length prefix, so a
                // 200-byte message costs 202.
                length = ((GeneratedMessageBase)(MessageOrBuilder)key).getSerializedSize();
                keySize = length + CodedOutput.varint32Size(length);
                break;

            case 11:
                // This kind accepts either a ByteString or a raw byte[], and both are
                // length-prefixed.
                if (key instanceof ByteString) {
                    length = ((ByteString)key).size();
                    keySize = length + CodedOutput.varint32Size(length);
                } else {
                    length = ((byte[])key).length;
                    keySize = length + CodedOutput.varint32Size(length);
                }
                break;

            case 12:
                // Sized with varint32Size directly rather than widened to long.
                keySize = CodedOutput.varint32Size((Integer)key);
                break;

            case 13:
                // Accepts a LazyValue, sized by its getNumber(), or a plain Integer.
                if (key instanceof LazyValue) {
                    keySize = CodedOutput.varint64Size(((LazyValue)key).getNumber());
                } else {
                    keySize = CodedOutput.varint64Size(((Integer)key).intValue());
                }
                break;

            case 14:
                ((Integer)key).getClass();
                keySize = 4;
                break;

            case 15:
                ((Long)key).getClass();
                keySize = 8;
                break;

            case 16:
            {
                // zigzag encoding of a signed int
                int intValue = (Integer)key;
                // n >> 31 ^ (n + n) maps -1 to 1, 1 to 2 and -2 to 3, so small negative numbers
                // stay short; -1 costs one byte here.
                keySize = CodedOutput.varint32Size(intValue >> 31 ^ intValue + intValue);
                break;
            }

            case 17:
            {
                // zigzag encoding of a signed long
                long longValue = (Long)key;
                // The 64-bit form of the same mapping, with the sign spread by >> 63.
                keySize = CodedOutput.varint64Size(longValue >> 63 ^ longValue + longValue);
                break;
            }

            default:
                Logger2.reportUnexpected("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        int keyTotal = keySize + keyTagSize;
        // 16 is the tag of field 2 with wire type 0, again one byte, and doubled for a GROUP.
        int valueTagSize = CodedOutput.varint32Size(16);
        if (valueType == FieldType.GROUP)
        {
            valueTagSize += valueTagSize;
        }
        int valueSize;
        // Same rules as the key switch, applied to the value.
        switch (valueType.ordinal())
        {
            case 0:
                ((Double)value).getClass();
                valueSize = 8;
                break;

            case 1:
                ((Float)value).getClass();
                valueSize = 4;
                break;

            case 2:
            case 3:
                valueSize = CodedOutput.varint64Size((Long)value);
                break;

            case 4:
                valueSize = CodedOutput.varint64Size(((Integer)value).intValue());
                break;

            case 5:
                ((Long)value).getClass();
                valueSize = 8;
                break;

            case 6:
                ((Integer)value).getClass();
                valueSize = 4;
                break;

            case 7:
                ((Boolean)value).getClass();
                valueSize = 1;
                break;

            case 8:
                if (value instanceof ByteString) {
                    length = ((ByteString)value).size();
                    valueSize = length + CodedOutput.varint32Size(length);
                } else {
                    length = Utf8.encodedLength((String)value);
                    valueSize = length + CodedOutput.varint32Size(length);
                }
                break;

            case 9:
                valueSize = ((GeneratedMessageBase)(MessageOrBuilder)value).getSerializedSize();
                break;

            case 10:
                length = ((GeneratedMessageBase)(MessageOrBuilder)value).getSerializedSize();
                valueSize = length + CodedOutput.varint32Size(length);
                break;

            case 11:
                if (value instanceof ByteString) {
                    length = ((ByteString)value).size();
                    valueSize = length + CodedOutput.varint32Size(length);
                } else {
                    length = ((byte[])value).length;
                    valueSize = length + CodedOutput.varint32Size(length);
                }
                break;

            case 12:
                valueSize = CodedOutput.varint32Size((Integer)value);
                break;

            case 13:
                if (value instanceof LazyValue) {
                    valueSize = CodedOutput.varint64Size(((LazyValue)value).getNumber());
                } else {
                    valueSize = CodedOutput.varint64Size(((Integer)value).intValue());
                }
                break;

            case 14:
                ((Integer)value).getClass();
                valueSize = 4;
                break;

            case 15:
                ((Long)value).getClass();
                valueSize = 8;
                break;

            case 16:
            {
                int intValue = (Integer)value;
                valueSize = CodedOutput.varint32Size(intValue >> 31 ^ intValue + intValue);
                break;
            }

            case 17:
            {
                long longValue = (Long)value;
                valueSize = CodedOutput.varint64Size(longValue >> 63 ^ longValue + longValue);
                break;
            }

            default:
                Logger2.reportUnexpected("There is no way to get here, but the compiler thinks otherwise.");
                return 0;
        }
        // Example: an Integer key of 300 in case 4 and a String value "ab" in case 8 give (2 + 1)
        // + (2 + 1 + 1) = 7 bytes.
        return valueSize + valueTagSize + keyTotal;
    }

    public final MapFieldInfo getEntry()
    {
        return entry;
    }
}
