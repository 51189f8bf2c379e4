/*
 * Stand-in (not the real library): Glide: ByteArrayLoader's converter (the stream it hands on), one of the library roles R8 merged into
 * AppFileHelper (see StorageStandIns.java). In a file of its own so that the Kotlin compiler finds it.
 */
package unnamed;

interface TypeProvider {
    Class getTargetType();

    Object wrapStream(byte[] bytes);
}
