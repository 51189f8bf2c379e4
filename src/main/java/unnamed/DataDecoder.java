package unnamed;

import java.io.IOException;

/**
 * Decodes a source into a Reusable at the requested width and height. Both methods may throw
 * IOException.
 */
public interface DataDecoder {
  boolean canDecode(Object source, DecodeOptions options) throws IOException;

  Reusable decode(Object source, int width, int height, DecodeOptions options)
      throws IOException;
}
