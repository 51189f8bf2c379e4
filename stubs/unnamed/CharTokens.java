/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** charToTokenClass: the lexer's token class of a character (0 other, 1 quote, 3 space, 4-9 punctuation). */
final class CharTokens {
    static byte tokenClass(char c) {
        switch (c) {
            case '"': return 1;
            case ' ': case '\n': case '\r': case '\t': return 3;
            case ',': return 4;
            case ':': return 5;
            case '{': return 6;
            case '}': return 7;
            case '[': return 8;
            case ']': return 9;
            default: return 0;
        }
    }
}
