/*
 * Computes the encoded byte size of a key/value pair in protobuf wire format. Each side is sized
 * as tag bytes plus payload bytes, and the payload rule is picked by the FieldType ordinal. The
 * constructor only builds a FieldSizeInfo from the two types and the options. computeFieldSize
 * reads the types back from such an info object, so the Object arguments must match those types or
 * a cast fails.
 */
package unnamed;

public final class FieldSizeCalculator {
	public final FieldSizeInfo calculator;
	public FieldSizeCalculator(FieldType keyType, FieldType valueType, FieldOptions options) {
		calculator = new FieldSizeInfo(keyType, valueType, options, 23);
	}

	// Encoded size of the key (field 1) and the value (field 2), tags included.
	public static int computeFieldSize(FieldSizeInfo entryInfo, Object key, Object value) {
		FieldType keyType = (FieldType) entryInfo.keyType;
		int typeBits = WireFormats.typeBits;
		// Starts at 1 and stays at 1 for ordinal 7 in the value switch, which assigns nothing, so
		// a Boolean value counts as one byte.
		int valueCodingSize = 1;
		int keyTagSize = CodedSizes.tagSize(1);
		// A group is framed by a start tag and an end tag, so its tag size counts twice.
		if (keyType == FieldType.GROUP)
			keyTagSize *= 2;
		int keyCodingSize;
		int keySize;
		int keyLengthSize;
		switch (keyType.ordinal()) {
			// The getClass calls add nothing to the size. They only force the cast, so a null or
			// wrongly typed key throws instead of being sized.
			case 0: ((Double) key).getClass(); keyCodingSize = 8; break;
			case 1: ((Float) key).getClass(); keyCodingSize = 4; break;
			case 2: keyCodingSize = CodedSizes.varint64Size((Long) key); break;
			case 3: keyCodingSize = CodedSizes.varint64Size((Long) key); break;
			// The Integer is widened to long first, so a negative value is sized from its
			// sign-extended 64 bits.
			case 4: keyCodingSize = CodedSizes.varint64Size(((Integer) key).intValue()); break;
			case 5: ((Long) key).getClass(); keyCodingSize = 8; break;
			case 6: ((Integer) key).getClass(); keyCodingSize = 4; break;
			case 7: ((Boolean) key).getClass(); keyCodingSize = 1; break;
			case 8: {
				// Accepts either a ByteString, sized as a varint length prefix plus its bytes (3
				// bytes gives 1 + 3 = 4), or a String sized by CodedSizes.stringSize.
				if (key instanceof ByteString) {
					keySize = ((ByteString) key).size();
					keyLengthSize = CodedSizes.varint32Size(keySize);
					keyCodingSize = keySize + keyLengthSize;
					break;
				}
				keyCodingSize = CodedSizes.stringSize((String) key);
				break;
			}
			// Ordinal 9 uses the size returned by a(null) with no prefix; ordinal 10 adds a
			// varint32 length prefix in front of that size.
			case 9: keyCodingSize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key).a(null); break;
			case 10: {
				keySize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) key).a(null);
				keyLengthSize = CodedSizes.varint32Size(keySize);
				keyCodingSize = keySize + keyLengthSize;
				break;
			}
			case 11: {
				if (key instanceof ByteString) {
					keySize = ((ByteString) key).size();
					keyLengthSize = CodedSizes.varint32Size(keySize);
					keyCodingSize = keySize + keyLengthSize;
					break;
				}
				// A value that is not a ByteString must be a byte array here; an empty array gives
				// 0 + 1 = 1 byte.
				keySize = ((byte[]) key).length;
				keyLengthSize = CodedSizes.varint32Size(keySize);
				keyCodingSize = keySize + keyLengthSize;
				break;
			}
			case 12: keyCodingSize = CodedSizes.varint32Size((Integer) key); break;
			case 13: keyCodingSize = CodedSizes.varint64Size(((Integer) key).intValue()); break;
			case 14: ((Integer) key).getClass(); keyCodingSize = 4; break;
			case 15: ((Long) key).getClass(); keyCodingSize = 8; break;
			case 16: {
				int intValue = (Integer) key;
				// Zigzag mapping before sizing: -1 becomes 1 and 1 becomes 2, so small negative
				// numbers stay short instead of taking a full-width varint.
				keyCodingSize = CodedSizes.varint32Size(intValue >> 31 ^ intValue << 1);
				break;
			}
			case 17: {
				long longValue = (Long) key;
				keyCodingSize = CodedSizes.varint64Size(longValue >> 63 ^ longValue << 1);
				break;
			}
			default: Logger2.fail("There is no way to get here, but the compiler thinks otherwise."); return 0;
		}
		// Worked total: a 3-byte ByteString key of ordinal 8 gives 4 payload bytes plus a 1-byte
		// tag for field 1, which is 5.
		int keyTotalSize = keyCodingSize + keyTagSize;

		FieldType valueType = (FieldType) entryInfo.valueType;
		int valueTagSize = CodedSizes.tagSize(2);
		if (valueType == FieldType.GROUP)
			valueTagSize *= 2;
		int valueSize;
		int valueLengthSize;
		// Follows the same per-ordinal rules as the key switch, except for ordinal 7 as noted at
		// the initial value.
		switch (valueType.ordinal()) {
			case 0: ((Double) value).getClass(); valueCodingSize = 8; break;
			case 1: ((Float) value).getClass(); valueCodingSize = 4; break;
			case 2: valueCodingSize = CodedSizes.varint64Size((Long) value); break;
			case 3: valueCodingSize = CodedSizes.varint64Size((Long) value); break;
			case 4: valueCodingSize = CodedSizes.varint64Size(((Integer) value).intValue()); break;
			case 5: ((Long) value).getClass(); valueCodingSize = 8; break;
			case 6: ((Integer) value).getClass(); valueCodingSize = 4; break;
			case 7: ((Boolean) value).getClass(); break;
			case 8: {
				if (value instanceof ByteString) {
					valueSize = ((ByteString) value).size();
					valueLengthSize = CodedSizes.varint32Size(valueSize);
					valueCodingSize = valueLengthSize + valueSize;
					break;
				}
				valueCodingSize = CodedSizes.stringSize((String) value);
				break;
			}
			case 9: valueCodingSize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value).a(null); break;
			case 10: {
				valueSize = ((androidx.datastore.preferences.protobuf.e) (androidx.datastore.preferences.protobuf.a) value).a(null);
				valueLengthSize = CodedSizes.varint32Size(valueSize);
				valueCodingSize = valueLengthSize + valueSize;
				break;
			}
			case 11: {
				if (value instanceof ByteString) {
					valueSize = ((ByteString) value).size();
					valueLengthSize = CodedSizes.varint32Size(valueSize);
					valueCodingSize = valueLengthSize + valueSize;
					break;
				}
				valueSize = ((byte[]) value).length;
				valueLengthSize = CodedSizes.varint32Size(valueSize);
				valueCodingSize = valueLengthSize + valueSize;
				break;
			}
			case 12: valueCodingSize = CodedSizes.varint32Size((Integer) value); break;
			case 13: valueCodingSize = CodedSizes.varint64Size(((Integer) value).intValue()); break;
			case 14: ((Integer) value).getClass(); valueCodingSize = 4; break;
			case 15: ((Long) value).getClass(); valueCodingSize = 8; break;
			case 16: {
				int intValue = (Integer) value;
				valueCodingSize = CodedSizes.varint32Size(intValue >> 31 ^ intValue << 1);
				break;
			}
			case 17: {
				long longValue = (Long) value;
				valueCodingSize = CodedSizes.varint64Size(longValue >> 63 ^ longValue << 1);
				break;
			}
			default: Logger2.fail("There is no way to get here, but the compiler thinks otherwise."); return 0;
		}

		// Sum of the two fields only; no tag or length for the pair as a whole is added here.
		return valueCodingSize + valueTagSize + keyTotalSize;
	}
}
