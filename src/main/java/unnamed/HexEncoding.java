package unnamed;

import com.google.common.io.BaseEncoding$DecodingException;

import java.io.IOException;

public final class HexEncoding extends AlphabetEncoding {
    public final char[] hexChars = new char[512];

    public HexEncoding(EncodingAlphabet alphabet) {
        super(alphabet, (Character) null);
        char[] chars = alphabet.chars;
        ViewBindings.checkArgument(chars.length == 16);

        for (int i = 0; i < 256; ++i) {
            this.hexChars[i] = chars[i >>> 4];
            this.hexChars[i | 256] = chars[i & 15];
        }
    }

    @Override
    public final void encode(Appendable out, byte[] bytes, int len) throws IOException {
        int i = bytes.length;
        ViewBindings.checkPositionIndexes(0, len, i);

        for (i = 0; i < len; ++i) {
            int value = bytes[i] & 255;
            out.append(this.hexChars[value]);
            out.append(this.hexChars[value | 256]);
        }

    }

    @Override
    public final int decode(byte[] bytes, CharSequence chars) throws BaseEncoding$DecodingException {
        if (chars.length() % 2 == 1) {
            throw new BaseEncoding$DecodingException("Invalid input length " + chars.length());
        } else {
            int byteIndex = 0;

            for (int charIndex = 0; charIndex < chars.length(); byteIndex++) {
                char high = chars.charAt(charIndex);
                EncodingAlphabet highAlphabet = this.alphabet;
                int high4 = highAlphabet.decodeChar(high);
                char low = chars.charAt(charIndex + 1);
                EncodingAlphabet lowAlphabet = this.alphabet;
                int low4 = lowAlphabet.decodeChar(low);
                bytes[byteIndex] = (byte) (high4 << 4 | low4);
                charIndex += 2;
            }

            return byteIndex;
        }
    }

    @Override
    public final ByteEncoding withAlphabet(EncodingAlphabet alphabet) {
        return new HexEncoding(alphabet);
    }
}
