/*
 * Stand-in (not the real libraries): the library internals that R8 merged into the app's
 * multi-purpose class AppFileHelper: Glide's byte-array converter, unit transcoder, unit model
 * loader factory and first-frame waiter, MPAndroidChart's fill formatter, Firebase's component
 * factory and logger, WorkManager's default worker factory, ReLinker's APK search, and DataStore's
 * preferences serializer with the protobuf-lite pieces it uses (of a DataStore newer than the
 * one in this build: its values may also hold bytes). The proto messages here read and write the
 * real wire format through the real (shaded) protobuf of datastore-preferences; the app itself never
 * builds those roles. The interfaces AppFileHelper implements each stand in a file of their own
 * (TypeProvider, ObjectCloser, ValueInterceptor, ChartBaseline, CallbackHandler, ObjectLoaderFactory,
 * LogSink, ProtoSerializer, ExecutorFactory, DependencyContainer), where the Kotlin compiler finds them.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/** A type under a qualifier annotation. */
final class DependencyKey {
    final Class qualifier;
    final Class type;

    DependencyKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DependencyKey && ((DependencyKey) o).qualifier == qualifier && ((DependencyKey) o).type == type;
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 31 + type.hashCode();
    }
}

/** The qualifier of the background executor. */
@interface BackgroundQualifier {
}

/** Glide's UnitModelLoader: every model is its own data. */
final class ConstantLoader implements ObjectLoader {
    final int kind;

    ConstantLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    @Override
    public ModelLoader.LoadData load(final Object model, int width, int height, Options options) {
        return new ModelLoader.LoadData(new ObjectKey(model), new DataFetcher<Object>() {
            @Override
            public void loadData(Priority priority, DataCallback<? super Object> callback) {
                callback.onDataReady(model);
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @Override
            public Class<Object> getDataClass() {
                return (Class<Object>) model.getClass();
            }

            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }
}

// ---- DataStore preferences proto ----

/** Kotlin's when-mapping of the value cases (1 boolean ... 7 string set, 8 bytes, 9 not set). */
final class WhenMappings {
    static final int[] $EnumSwitchMapping$0 = {1, 2, 3, 4, 5, 6, 7, 8, 9};
}

/** Kotlin's ordinal of a value case (cases are numbered from 1). */
final class CompilerHelpers {
    static int ordinal(int valueCase) {
        return valueCase - 1;
    }

    static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}

/** A key and its value, as Preferences.Pair. */
final class PreferencePair {
    final PreferenceKey key;
    final Object value;

    PreferencePair(PreferenceKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}

/** The builder of a message: copyOnWrite, then the message's static setters on instance. */
final class MessageBuilder {
    final Object instance;

    MessageBuilder(Object instance) {
        this.instance = instance;
    }

    void copyOnWrite() {
    }

    Object build() {
        return instance;
    }
}

/** The strings of a string set. */
final class ProtoList extends ArrayList<String> {
}

/** The strings of a string-set value. */
final class StringSetMessage {
    final ProtoList strings = new ProtoList();

    static MessageBuilder newBuilder() {
        return new MessageBuilder(new StringSetMessage());
    }

    static void addAllStrings(StringSetMessage message, Iterable<?> values) {
        for (Object value : values) {
            message.strings.add((String) value);
        }
    }

    ProtoList getValuesList() {
        return strings;
    }
}

/** Immutable bytes (a ByteString). */
final class ImmutableBytes {
    final byte[] bytes;

    private ImmutableBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    static ImmutableBytes copyFrom(byte[] source, int offset, int length) {
        return new ImmutableBytes(Arrays.copyOfRange(source, offset, offset + length));
    }

    int size() {
        return bytes.length;
    }

    void copyTo(int length, byte[] target) {
        System.arraycopy(bytes, 0, target, 0, length);
    }
}

/** One preference value: its case (1 boolean, 2 float, 3 double, 4 int, 5 long, 6 string, 7 string set, 8 bytes; 0 none). */
final class PreferenceValue {
    int valueCase;
    Object value;

    static MessageBuilder newBuilder() {
        return new MessageBuilder(new PreferenceValue());
    }

    private static void set(PreferenceValue target, int valueCase, Object value) {
        target.valueCase = valueCase;
        target.value = value;
    }

    static void setBool(PreferenceValue target, boolean value) {
        set(target, 1, value);
    }

    static void setFloat(PreferenceValue target, float value) {
        set(target, 2, value);
    }

    static void setDouble(PreferenceValue target, double value) {
        set(target, 3, value);
    }

    static void setInt(PreferenceValue target, int value) {
        set(target, 4, value);
    }

    static void setLong(PreferenceValue target, long value) {
        set(target, 5, value);
    }

    static void setString(PreferenceValue target, String value) {
        set(target, 6, value);
    }

    static void setStringSet(PreferenceValue target, StringSetMessage value) {
        set(target, 7, value);
    }

    static void setBytes(PreferenceValue target, ImmutableBytes value) {
        set(target, 8, value);
    }

    /** 0 when the message had no value; 9 when it had one of an unknown kind. */
    int getValueCase() {
        return valueCase;
    }

    boolean getBool() {
        return (Boolean) value;
    }

    float getFloat() {
        return (Float) value;
    }

    double getDouble() {
        return (Double) value;
    }

    int getInt() {
        return (Integer) value;
    }

    long getLong() {
        return (Long) value;
    }

    String getString() {
        return (String) value;
    }

    StringSetMessage getStringSet() {
        return (StringSetMessage) value;
    }

    ImmutableBytes getBytes() {
        return (ImmutableBytes) value;
    }
}

/**
 * The preferences file: a map of names to values. Read and written in DataStore's wire format
 * (field 1: map entries of name and Value; Value fields 1 boolean, 2 float, 3 int, 4 long,
 * 5 string, 6 string set, 7 double, 8 bytes).
 */
final class PreferencesMessage {
    final Map<String, PreferenceValue> map = new LinkedHashMap<>();

    static MessageBuilder newBuilder() {
        return new MessageBuilder(new PreferencesMessage());
    }

    static Map<String, PreferenceValue> getMutableMap(PreferencesMessage message) {
        return message.map;
    }

    Map<String, PreferenceValue> getMap() {
        return map;
    }

    static PreferencesMessage parseFrom(InputStream input) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(input);
        PreferencesMessage message = new PreferencesMessage();
        int tag;
        while ((tag = in.readTag()) != 0) {
            if (tag != 10) {
                in.skipField(tag);
                continue;
            }
            CodedInputStream entry = CodedInputStream.newInstance(in.readByteArray());
            String name = "";
            PreferenceValue value = new PreferenceValue();
            int entryTag;
            while ((entryTag = entry.readTag()) != 0) {
                if (entryTag == 10) {
                    name = entry.readStringRequireUtf8();
                } else if (entryTag == 18) {
                    value = parseValue(CodedInputStream.newInstance(entry.readByteArray()));
                } else {
                    entry.skipField(entryTag);
                }
            }
            message.map.put(name, value);
        }
        return message;
    }

    private static PreferenceValue parseValue(CodedInputStream in) throws IOException {
        PreferenceValue value = new PreferenceValue();
        int tag;
        while ((tag = in.readTag()) != 0) {
            switch (tag) {
                case 8: PreferenceValue.setBool(value, in.readBool()); break;
                case 21: PreferenceValue.setFloat(value, in.readFloat()); break;
                case 24: PreferenceValue.setInt(value, in.readInt32()); break;
                case 32: PreferenceValue.setLong(value, in.readInt64()); break;
                case 42: PreferenceValue.setString(value, in.readStringRequireUtf8()); break;
                case 50: {
                    StringSetMessage set = new StringSetMessage();
                    CodedInputStream strings = CodedInputStream.newInstance(in.readByteArray());
                    int stringTag;
                    while ((stringTag = strings.readTag()) != 0) {
                        if (stringTag == 10) {
                            set.strings.add(strings.readStringRequireUtf8());
                        } else {
                            strings.skipField(stringTag);
                        }
                    }
                    PreferenceValue.setStringSet(value, set);
                    break;
                }
                case 57: PreferenceValue.setDouble(value, in.readDouble()); break;
                case 66: {
                    byte[] bytes = in.readByteArray();
                    PreferenceValue.setBytes(value, ImmutableBytes.copyFrom(bytes, 0, bytes.length));
                    break;
                }
                default:
                    in.skipField(tag);
            }
        }
        if (value.valueCase == 0) {
            // a value of a kind this reader does not know, or none at all
            value.valueCase = 9;
        }
        return value;
    }

    private static byte[] valueBytes(PreferenceValue value) throws IOException {
        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        switch (value.valueCase) {
            case 1: out.writeBool(1, value.getBool()); break;
            case 2: out.writeFloat(2, value.getFloat()); break;
            case 4: out.writeInt32(3, value.getInt()); break;
            case 5: out.writeInt64(4, value.getLong()); break;
            case 6: out.writeString(5, value.getString()); break;
            case 7: {
                java.io.ByteArrayOutputStream setBuffer = new java.io.ByteArrayOutputStream();
                CodedOutputStream setOut = CodedOutputStream.newInstance(setBuffer);
                for (String s : value.getStringSet().strings) {
                    setOut.writeString(1, s);
                }
                setOut.flush();
                out.writeByteArray(6, setBuffer.toByteArray());
                break;
            }
            case 3: out.writeDouble(7, value.getDouble()); break;
            case 8: out.writeByteArray(8, value.getBytes().bytes); break;
            default: break;
        }
        out.flush();
        return buffer.toByteArray();
    }

    private byte[] toBytes() {
        try {
            java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(buffer);
            for (Map.Entry<String, PreferenceValue> e : map.entrySet()) {
                java.io.ByteArrayOutputStream entryBuffer = new java.io.ByteArrayOutputStream();
                CodedOutputStream entry = CodedOutputStream.newInstance(entryBuffer);
                entry.writeString(1, e.getKey());
                entry.writeByteArray(2, valueBytes(e.getValue()));
                entry.flush();
                out.writeByteArray(1, entryBuffer.toByteArray());
            }
            out.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    int getSerializedSize() {
        return toBytes().length;
    }

    void writeTo(ProtoOutputEncoder encoder) throws IOException {
        encoder.out.writeRawBytes(toBytes());
        encoder.position = encoder.out.getTotalBytesWritten();
    }
}

/** A buffered protobuf encoder onto a stream (CodedOutputStream). */
final class ProtoOutputEncoder {
    static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
    final CodedOutputStream out;
    /** Bytes written and not yet flushed. */
    int position;

    ProtoOutputEncoder(OutputStream output, int bufferSize) {
        this.out = CodedOutputStream.newInstance(output, Math.max(bufferSize, 1));
    }

    void flush() throws IOException {
        out.flush();
        position = 0;
    }
}

// ---- protobuf-lite unknown fields ----

/** The unknown fields of a message, as tag and value pairs. */
final class UnknownFieldStore {
    static final UnknownFieldStore DEFAULT_INSTANCE = new UnknownFieldStore(false);
    final ArrayList<Integer> tags = new ArrayList<>();
    final ArrayList<Object> values = new ArrayList<>();
    boolean mutable;

    private UnknownFieldStore(boolean mutable) {
        this.mutable = mutable;
    }

    static UnknownFieldStore create() {
        return new UnknownFieldStore(true);
    }

    void storeField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}

/** A generated message's base: its unknown fields. */
class GeneratedMessageBase {
    UnknownFieldStore unknownFields = UnknownFieldStore.DEFAULT_INSTANCE;
}

/** Reads a field's value. */
final class ProtoReader {
    final CodedInputStream in;

    ProtoReader(CodedInputStream in) {
        this.in = in;
    }

    int readFixed32() throws IOException {
        return in.readFixed32();
    }

    long readFixed64() throws IOException {
        return in.readFixed64();
    }

    long readVarint64() throws IOException {
        return in.readInt64();
    }
}

/** Walks the fields of a message: tag is the last tag read. */
final class FieldReader {
    final Object reader;
    int tag;

    FieldReader(CodedInputStream in) {
        this.reader = new ProtoReader(in);
    }

    /** The field number read, or Integer.MAX_VALUE at the end. */
    int readTag() throws IOException {
        CodedInputStream in = ((ProtoReader) reader).in;
        if (in.isAtEnd()) {
            return Integer.MAX_VALUE;
        }
        tag = in.readTag();
        return tag == 0 ? Integer.MAX_VALUE : tag >>> 3;
    }

    void requireWireType(int wireType) throws IOException {
        if ((tag & 7) != wireType) {
            ProtoErrors.invalidWireType();
        }
    }

    ByteChunk readBytes() throws IOException {
        requireWireType(2);
        return new ByteChunk(((ProtoReader) reader).in.readBytes());
    }
}

/** A length-delimited field's bytes. */
final class ByteChunk {
    final ByteString bytes;

    ByteChunk(ByteString bytes) {
        this.bytes = bytes;
    }
}

/** Protobuf's parse errors. */
final class ProtoErrors {
    static void invalidWireType() throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
    }

    static void raise(String message) throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException(message);
    }
}
