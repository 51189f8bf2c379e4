/* Stand-in (not the real library): a kotlinx.serialization JSON internal that JsonCodec and JsonStateWriter use. See README, "Stand-ins". */
package unnamed;

/** WriteMode: the structure being written, with its opening and closing characters. */
enum JsonToken {
    OBJ('{', '}'), LIST('[', ']'), MAP('{', '}'), POLY_OBJ('[', ']');

    static final Entries TOKEN_TYPES = new Entries();
    final char begin;
    final char end;

    JsonToken(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }

    /** switchMode: polymorphic kinds are written as [name, value], lists and maps as such. */
    static JsonToken modeFor(JsonCodec json, SerialDescriptor descriptor) {
        Kind kind = descriptor.c();
        if (kind == PolymorphicKinds.OPEN || kind == PolymorphicKinds.SEALED) {
            return POLY_OBJ;
        }
        if (kind == Kind.LIST) {
            return LIST;
        }
        return kind == Kind.MAP ? MAP : OBJ;
    }

    /** The element-name check of a naming strategy; the codec sets none, so there is nothing to check. */
    static void checkNames(JsonCodec json, SerialDescriptor descriptor) {
    }

    /** The enum's entries, counted. */
    static final class Entries {
        int count() {
            return values().length;
        }
    }
}
