/*
 * Stand-in (not the real libraries): the kotlinx.serialization JSON internals that R8 merged into
 * the app's classes JsonCodec (the Json instance), JsonStateWriter (the streaming encoder) and
 * StateHolder (a KSerializer): the configuration (JsonConfiguration), the write modes (WriteMode)
 * and the mode switch, the composer and the string writer with its char-array pool, the string
 * lexer and decoder frame, the serial descriptor and its kinds, the class-discriminator annotation
 * and mode; and, for JsonStateWriter's other merged role, ProfileInstaller's ProfileVersion and its
 * diagnostics dispatch (the callback itself is uf2). kotlinx-serialization-json is not part of this
 * build (its internals are not public API anyway), so these types give the merged roles the names
 * and members they use; the app itself encodes JSON with Gson.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.List;

/** JsonConfiguration: nulls are written, the discriminator is "type", for polymorphic kinds only. */
final class AdapterFactory {
    boolean explicitNulls = true;
    Object classDiscriminator = "type";
    Object discriminatorMode = EdgeKind.POLYMORPHIC;
}

/** ClassDiscriminatorMode, in the order JsonStateWriter.encodeSerializable reads its ordinals. */
enum EdgeKind {
    NONE, POLYMORPHIC, ALL_JSON_OBJECTS
}

/** JsonClassDiscriminator: a class's own discriminator property name. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@interface ClassDiscriminator {
    String discriminator();
}

/** SerialKind: what sort of structure a descriptor describes. */
class Kind {
    static final Kind CLASS = new Kind("CLASS");
    static final Kind LIST = new Kind("LIST");
    static final Kind MAP = new Kind("MAP");
    final String name;

    Kind(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

/** PolymorphicKind: open (any subclass) or sealed. */
final class PolymorphicKinds {
    static final Kind OPEN = new Kind("OPEN");
    static final Kind SEALED = new Kind("SEALED");
}

/** SerialDescriptor: b() serial name, c() kind, e(i) element name, h() nullable, annotations. */
interface SerialDescriptor {
    String b();

    Kind c();

    String e(int index);

    boolean h();

    List<java.lang.annotation.Annotation> getAnnotations();
}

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

/** ArrayDeque of pooled char arrays. */
final class BufferQueue extends ArrayDeque<char[]> {
}

/** CharArrayPool: keeps released buffers up to a total of 2M chars. */
final class CharBufferPool {
    static final CharBufferPool shared = new CharBufferPool();
    static final int MAX_TOTAL = 2097152;
    final BufferQueue buffers = new BufferQueue();
    int totalSize;

    synchronized void release(char[] array) {
        if (totalSize + array.length < MAX_TOTAL) {
            totalSize += array.length;
            buffers.addLast(array);
        }
    }
}

/** JsonToStringWriter: a growing char array, given back to the pool on release. */
final class StringWriterBuffer {
    char[] array;
    int size;

    /** The Kotlin default-arguments constructor: the arguments are the defaults mask and marker. */
    StringWriterBuffer(int mask, byte marker) {
    }

    void write(String text) {
        int length = text.length();
        if (size + length > array.length) {
            array = java.util.Arrays.copyOf(array, Math.max(size + length, array.length * 2));
        }
        text.getChars(0, length, array, size);
        size += length;
    }

    void release() {
        CharBufferPool.shared.release(array);
    }

    @Override
    public String toString() {
        return new String(array, 0, size);
    }
}

/** Composer (compact form): prints to the writer; atStart is true until the first item. */
final class JsonWriterImpl {
    final Object output;
    boolean atStart = true;

    JsonWriterImpl(StringWriterBuffer output) {
        this.output = output;
    }

    void nextItem() {
        atStart = false;
    }

    void space() {
    }

    void print(char c) {
        ((StringWriterBuffer) output).write(String.valueOf(c));
    }

    void printQuoted(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 2).append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '\t') {
                sb.append("\\t");
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        ((StringWriterBuffer) output).write(sb.append('"').toString());
    }
}

/** StringJsonLexer: the source text and the read position. */
final class JsonStringReader {
    final Object source;
    int position;

    JsonStringReader(String source) {
        this.source = source;
    }

    /** fail$default: throws a JsonException naming the position. */
    static void failWithDefaults(JsonStringReader reader, String message, int position, int mask) {
        throw new JsonException("Unexpected JSON token at offset " + reader.position + ": " + message);
    }
}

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

/** Decoder: what a serializer's fetch reads its value from. */
interface BackgroundTintHelper {
}

/** StreamingJsonDecoder: hands the serializer the decoder. */
final class JsonStateReader implements BackgroundTintHelper {
    final JsonCodec json;
    final JsonToken mode;
    final JsonStringReader lexer;
    final SerialDescriptor descriptor;

    JsonStateReader(JsonCodec json, JsonToken mode, JsonStringReader lexer, SerialDescriptor descriptor) {
        this.json = json;
        this.mode = mode;
        this.lexer = lexer;
        this.descriptor = descriptor;
    }

    Object decodeSerializable(StateHolder type) {
        return type.fetch(this);
    }
}

/** ProfileInstaller's ProfileVersion: the profile format versions by SDK level. */
final class ProfileVersion {
    static final byte[] FOR_SDK_31 = {'0', '1', '5', 0};
    static final byte[] FOR_SDK_28 = {'0', '1', '0', 0};
}

/** ProfileInstaller's DeviceProfileWriter result dispatch (kind 2): reports code and data to the writer's callback. */
final class DispatchTask implements Runnable {
    final int code;
    final int kind;
    final Object target;
    final Object data;

    DispatchTask(int code, int kind, Object target, Object data) {
        this.code = code;
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        ((uf2) ((JsonStateWriter) target).serializer).o(code, data);
    }
}
