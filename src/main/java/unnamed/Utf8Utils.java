package unnamed;

/**
 * Shared helpers for measuring and checking UTF-8. PROCESSOR is picked once when the class loads.
 */
public abstract class Utf8Utils {
  public static final ViewModelScopes PROCESSOR;

  static {
    // Variant 1 is used only when unsafe array and buffer access are both available and the
    // platform is not Android; otherwise variant 0.
    PROCESSOR =
        (UnsafeSupport.arrayAccessAvailable && UnsafeSupport.bufferAccessAvailable && !PlatformCheck.isAndroid())
            ? new Utf8Processor(1) : new Utf8Processor(0);
  }

  /**
   * Returns the UTF-8 byte count of a UTF-16 string, e.g. "aé€" gives 1 + 2 + 3 = 6. Throws
   * InvalidSurrogateException on a lone surrogate.
   */
  public static int encodedLength(String sequence) {
    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        // General case for the rest of the sequence, including surrogate pairs.
        int generalLength = 0;
        for (int j = i; j < utf16Length; j++) {
          char ch = sequence.charAt(j);
          if (ch < 0x800) {
            generalLength += ((0x7f - ch) >>> 31);
          } else {
            // A char at or above 0x800 takes 3 bytes. A valid surrogate pair also adds 2 here on
            // top of its two UTF-16 units, giving 4 bytes.
            generalLength += 2;
            if ('\ud800' <= ch && ch <= '\udfff') {
              // A surrogate must form a pair with the next char.
              if (Character.codePointAt(sequence, j) < 0x10000) {
                throw new InvalidSurrogateException(j, utf16Length);
              }
              // Skip the low surrogate, since the pair has already been counted.
              j++;
            }
          }
        }
        utf8Length += generalLength;
        // The inner loop has consumed the rest of the string, so the outer loop must stop.
        break;
      }
    }

    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      throw new IllegalArgumentException(
          "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  /**
   * Packs two bytes into one int. Returns -1 if byte1 is above 0xF4 or byte2 is not a continuation
   * byte (signed value above -65, i.e. 0xBF).
   */
  public static int partialTwoBytes(int byte1, int byte2) {
    if (byte1 > -12 || byte2 > -65) {
      return -1;
    }
    return byte1 ^ (byte2 << 8);
  }

  public static int partialThreeBytes(int byte1, int byte2, int byte3) {
    if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
      return -1;
    }
    return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
  }

  /**
   * Requires index >= 1. limit - index must be 0, 1 or 2; any other count raises AssertionError.
   */
  public static int partialValidity(byte[] bytes, int index, int limit) {
    byte lastByte = bytes[index - 1];
    int size = limit - index;

    if (size == 0) {
      // No partial byte, check the last byte as a complete byte
      if (lastByte > (byte) 0xF4) {
        return -1;
      } else {
        return lastByte;
      }
    }

    if (size == 1) {
      // Check the partial byte and one more
      return partialTwoBytes(lastByte, bytes[index]);
    }

    if (size == 2) {
      // Check the partial byte and two more
      return partialThreeBytes(lastByte, bytes[index], bytes[index + 1]);
    }

    throw new AssertionError();
  }
}
