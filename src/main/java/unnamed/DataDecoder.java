/*
 * Contract for a decoder: first check whether a source can be decoded under the given options,
 * then decode it at the requested width and height.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import java.io.IOException;

public interface DataDecoder {
  boolean canDecode(Object source, Options options) throws IOException;

  Reusable decode(Object source, int width, int height, Options options)
      throws IOException;
}
