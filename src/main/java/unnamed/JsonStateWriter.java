/*
 * Encodes values as JSON text through a JsonWriterImpl; each JSON instance serves one structure
 * mode (a JsonToken), and instances for other modes are kept in a shared array indexed by mode
 * ordinal. encodeSerializable may record a class discriminator, which selectState writes as the
 * first member when the next structure opens. selectState then returns the writer for that
 * structure's mode. Before each element, encodeSeparator emits the commas, colons and names that
 * mode needs. The asset constructor gives the class a second role: its fields then hold an
 * executor, an asset handler, a name and a file, and only openAssetStream and dispatch apply.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class JsonStateWriter {
    /**
     * Name of a pending class discriminator, set by encodeSerializable and cleared by selectState
     * once written; the asset constructor stores its name here.
     */
    public String discriminator;
    public Serializable discriminatorValue;
    /**
     * True while the next primitive is a map key, which makes encodeInt and encodeLong write
     * quoted text.
     */
    public boolean writingKey;
    /**
     * Holds a JsonWriterImpl in the JSON role or the Executor in the asset role; each method casts
     * it to the type its role needs.
     */
    public final Object writer;
    public final Object serializer;
    public final Object config;
    /**
     * The JsonToken of this writer's structure, or a byte array chosen by SDK level in the asset
     * role.
     */
    public final Serializable mode;
    /**
     * Array of writers indexed by JsonToken ordinal, shared by every writer built from the same
     * array.
     */
    public Object children;

    public JsonStateWriter(AssetManager assetManager, Executor executor, uf2 assetHandler, String name, File file) {
        this.writingKey = false;
        this.writer = executor;
        this.serializer = assetHandler;
        this.discriminator = name;
        this.config = file;
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] version;
        // SDK 31 and up get one profile version, 28 to 30 another, and lower levels get null.
        if (sdkInt >= 31) {
            version = ProfileVersion.FOR_SDK_31;
        } else {
            switch (sdkInt) {
                case 28:
                case 29:
                case 30:
                    version = ProfileVersion.FOR_SDK_28;
                    break;
                default:
                    version = null;
                    break;
            }
        }
        this.mode = version;
    }

    public JsonStateWriter(JsonWriterImpl jsonWriterImpl, JsonCodec jsonCodec, JsonToken jsonToken, JsonStateWriter[] jsonStateWriterArr) {
        Objects.requireNonNull(jsonWriterImpl);
        this.writer = jsonWriterImpl;
        this.serializer = jsonCodec;
        this.mode = jsonToken;
        this.children = jsonStateWriterArr;
        this.config = jsonCodec.adapterFactory;
        int ordinal = jsonToken.ordinal();
        // Registers this writer at its mode's slot in the shared array, so later selectState calls
        // reuse it instead of building another.
        if (jsonStateWriterArr != null) {
            JsonStateWriter jsonStateWriter = jsonStateWriterArr[ordinal];
            if (jsonStateWriter != null || jsonStateWriter != this) {
                jsonStateWriterArr[ordinal] = this;
            }
        }
    }

    /**
     * Opens a structure: it prints the target mode's begin text, marks the output as at start and
     * writes any pending discriminator as the first member. It then returns this writer if the
     * mode is unchanged, else the cached writer for that mode, else a new one.
     */
    public JsonStateWriter selectState(SerialDescriptor serialDescriptor) {
        JsonStateWriter jsonStateWriter;
        Objects.requireNonNull(serialDescriptor);
        JsonStateWriter[] jsonStateWriterArr = (JsonStateWriter[]) this.children;
        JsonCodec jsonCodec = (JsonCodec) this.serializer;
        JsonToken targetMode = JsonToken.modeFor(jsonCodec, serialDescriptor);
        JsonWriterImpl jsonWriterImpl = (JsonWriterImpl) this.writer;
        jsonWriterImpl.print(targetMode.begin);
        jsonWriterImpl.atStart = true;
        String discriminatorName = this.discriminator;
        if (discriminatorName != null) {
            // The recorded serial name is used; if none was recorded, the descriptor's b()
            // supplies it.
            String discriminatorText = (String) this.discriminatorValue;
            if (discriminatorText == null) {
                discriminatorText = serialDescriptor.b();
            }
            jsonWriterImpl.nextItem();
            jsonWriterImpl.printQuoted(discriminatorName);
            jsonWriterImpl.print(':');
            encodeString(discriminatorText);
            // Clearing both fields keeps the discriminator from being written again into nested
            // structures.
            this.discriminator = null;
            this.discriminatorValue = null;
        }
        if (((JsonToken) this.mode) == targetMode) {
            jsonStateWriter = this;
        } else if (jsonStateWriterArr == null || (jsonStateWriter = jsonStateWriterArr[targetMode.ordinal()]) == null) {
            jsonStateWriter = new JsonStateWriter(jsonWriterImpl, jsonCodec, targetMode, jsonStateWriterArr);
        }
        return jsonStateWriter;
    }

    /**
     * Returns false for every descriptor; the getClass() call throws only if config is null.
     */
    public boolean shouldEncodeDefault(SerialDescriptor serialDescriptor) {
        ((AdapterFactory) this.config).getClass();
        return false;
    }

    public void encodeNull() {
        JsonWriterImpl jsonWriterImpl = (JsonWriterImpl) this.writer;
        Objects.requireNonNull(jsonWriterImpl);
        ((StringWriterBuffer) jsonWriterImpl.output).write("null");
    }

    public void encodeNullableElement(SerialDescriptor serialDescriptor, int index, StateHolder stateHolder, Object obj) {
        Objects.requireNonNull(serialDescriptor);
        Objects.requireNonNull(stateHolder);
        // A null value is skipped entirely, with no separator or name, unless the config's
        // explicitNulls is set.
        if (obj != null || ((AdapterFactory) this.config).explicitNulls) {
            Objects.requireNonNull(serialDescriptor);
            Objects.requireNonNull(stateHolder);
            encodeSeparator(serialDescriptor, index);
            if (stateHolder.getDescriptor().h()) {
                encodeSerializable(stateHolder, obj);
            } else if (obj == null) {
                encodeNull();
            } else {
                encodeSerializable(stateHolder, obj);
            }
        }
    }

    public void encodeSerializable(StateHolder stateHolder, Object obj) {
        Objects.requireNonNull(stateHolder);
        AdapterFactory adapterFactory = ((JsonCodec) this.serializer).adapterFactory;
        Objects.requireNonNull(adapterFactory);
        // discriminatorMode ordinal 1 records a discriminator only for open or sealed polymorphic
        // kinds; ordinals 0 and 2 record none, and any other ordinal fails.
        int ordinal = ((EdgeKind) adapterFactory.discriminatorMode).ordinal();
        String discriminatorName;
        resolved: {
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Unreachable.fail();
                        return;
                    }
                    discriminatorName = null;
                } else {
                    Kind kind = stateHolder.getDescriptor().c();
                    if (Intrinsics.b(kind, PolymorphicKinds.OPEN) || Intrinsics.b(kind, PolymorphicKinds.SEALED)) {
                        SerialDescriptor descriptor = stateHolder.getDescriptor();
                        Objects.requireNonNull(descriptor);
                        // A discriminator annotation on the class overrides the configured name
                        Iterator iterator = descriptor.getAnnotations().iterator();
                        Annotation annotation;
                        do {
                            if (!iterator.hasNext()) {
                                discriminatorName = (String) adapterFactory.classDiscriminator;
                                break resolved;
                            }
                            annotation = (Annotation) iterator.next();
                        } while (!(annotation instanceof ClassDiscriminator));
                        discriminatorName = ((ClassDiscriminator) annotation).discriminator();
                    } else {
                        discriminatorName = null;
                    }
                }
            } else {
                discriminatorName = null;
            }
        }
        // Only recorded here; selectState writes the name and serial name when the next structure
        // opens.
        if (discriminatorName != null) {
            String serialName = stateHolder.getDescriptor().b();
            this.discriminator = discriminatorName;
            this.discriminatorValue = serialName;
        }
        stateHolder.handle(this, obj);
    }

    public void encodeString(String str) {
        Objects.requireNonNull(str);
        JsonWriterImpl jsonWriterImpl = (JsonWriterImpl) this.writer;
        jsonWriterImpl.printQuoted(str);
    }

    /**
     * Writes what must come before element index, by mode ordinal. Mode 1 writes a comma after the
     * first item. Mode 2 treats even indexes as keys and odd ones as values. Mode 3 marks index 0
     * as the key and prints a comma before index 1. Any other mode writes a comma, then the
     * element's quoted name and a colon.
     */
    public void encodeSeparator(SerialDescriptor serialDescriptor, int index) {
        boolean isKey;
        JsonWriterImpl jsonWriterImpl = (JsonWriterImpl) this.writer;
        Objects.requireNonNull(serialDescriptor);
        switch (((JsonToken) this.mode).ordinal()) {
            case 1:
                if (!jsonWriterImpl.atStart) {
                    jsonWriterImpl.print(',');
                }
                jsonWriterImpl.nextItem();
                return;
            case 2:
                // Example: the first entry only starts a key; after that, index 2 prints a comma
                // and starts a key, and index 3 prints a colon and a space before its value.
                if (jsonWriterImpl.atStart) {
                    this.writingKey = true;
                    jsonWriterImpl.nextItem();
                    return;
                }
                // Map entries alternate between keys and values
                if (index % 2 == 0) {
                    jsonWriterImpl.print(',');
                    jsonWriterImpl.nextItem();
                    isKey = true;
                } else {
                    jsonWriterImpl.print(':');
                    jsonWriterImpl.space();
                    isKey = false;
                }
                this.writingKey = isKey;
                return;
            case 3:
                if (index == 0) {
                    this.writingKey = true;
                }
                if (index == 1) {
                    jsonWriterImpl.print(',');
                    jsonWriterImpl.space();
                    this.writingKey = false;
                    return;
                }
                return;
            default:
                if (!jsonWriterImpl.atStart) {
                    jsonWriterImpl.print(',');
                }
                jsonWriterImpl.nextItem();
                JsonToken.checkNames((JsonCodec) this.serializer, serialDescriptor);
                String elementName = serialDescriptor.e(index);
                encodeString(elementName);
                jsonWriterImpl.print(':');
                jsonWriterImpl.space();
                return;
        }
    }

    /**
     * Opens an asset through its file descriptor; a missing file yields null, and when the error
     * message mentions compression the handler's m() is called first.
     */
    public FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                ((uf2) this.serializer).m();
                return null;
            }
            return null;
        }
    }

    /**
     * Closes the current structure: clears atStart and prints the mode's end text.
     */
    public void beginStructure(SerialDescriptor serialDescriptor) {
        Objects.requireNonNull(serialDescriptor);
        JsonToken jsonToken = (JsonToken) this.mode;
        JsonWriterImpl jsonWriterImpl = (JsonWriterImpl) this.writer;
        Objects.requireNonNull(jsonWriterImpl);
        jsonWriterImpl.atStart = false;
        jsonWriterImpl.print(jsonToken.end);
    }

    /**
     * Example: as a map key, 5 is written as the quoted string 5; as a value it is written bare.
     */
    public void encodeInt(int value) {
        if (this.writingKey) {
            encodeString(String.valueOf(value));
            return;
        }
        JsonWriterImpl jsonWriterImpl = (JsonWriterImpl) this.writer;
        ((StringWriterBuffer) jsonWriterImpl.output).write(String.valueOf((long) value));
    }

    /**
     * The separator goes first, so any comma and name precede the value.
     */
    public void encodeElement(SerialDescriptor serialDescriptor, int index, StateHolder stateHolder, Object obj) {
        Objects.requireNonNull(serialDescriptor);
        Objects.requireNonNull(stateHolder);
        encodeSeparator(serialDescriptor, index);
        encodeSerializable(stateHolder, obj);
    }

    public void encodeLong(long value) {
        if (this.writingKey) {
            encodeString(String.valueOf(value));
            return;
        }
        JsonWriterImpl jsonWriterImpl = (JsonWriterImpl) this.writer;
        ((StringWriterBuffer) jsonWriterImpl.output).write(String.valueOf(value));
    }

    public void encodeLongElement(SerialDescriptor serialDescriptor, int index, long value) {
        Objects.requireNonNull(serialDescriptor);
        encodeSeparator(serialDescriptor, index);
        encodeLong(value);
    }

    /**
     * Only valid in the asset role, where writer is an Executor; it runs a DispatchTask built from
     * code, 2, this writer and the payload on that executor.
     */
    public void dispatch(int code, Serializable serializable) {
        ((Executor) this.writer).execute(new DispatchTask(code, 2, this, serializable));
    }
}
