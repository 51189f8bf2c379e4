/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** A message type's writer: writes each field of a message through the given field writer. */
interface ProtoSchema {
    void writeTo(Object message, MultiTypeHolder writer);
}
