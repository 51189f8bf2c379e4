package unnamed;

import com.bumptech.glide.load.Options;

/** Stand-in, for TypedDelegate's library cases, of Glide's Options for an encode. */
public class j42 {
    public final Options options;

    public j42(Options options) {
        this.options = options;
    }
}
