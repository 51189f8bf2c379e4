/*
 * Returns a byte array for the range of buffer given by offset and length.
 */
package unnamed;

public interface Transformer {
	byte[] transform(byte[] buffer, int offset, int length);
}
