/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

/** A byte string over a whole array. */
final class ArrayBytes extends ByteSeq {
    final byte[] bytes;

    ArrayBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    int offset() {
        return 0;
    }

    @Override
    int size() {
        return bytes.length;
    }
}
