package unnamed;

import java.io.File;

/** Stand-in, for TypedDelegate's library cases, of Glide's Encoder: writes data to a file with the given options. */
public interface p33 {
    boolean h(Object data, File file, j42 options);
}
