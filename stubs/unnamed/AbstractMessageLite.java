/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.io.IOException;

// Protobuf-lite (Tink's shaded copy): messages, byte strings and the coded output writer
abstract class AbstractMessageLite {
    /** Bytes this message takes when written; the schema may be null. */
    abstract int getSerializedSize(ProtoSchema schema);

    abstract void writeTo(ProtoOutput output) throws IOException;

    String getSerializingExceptionMessage(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }
}
