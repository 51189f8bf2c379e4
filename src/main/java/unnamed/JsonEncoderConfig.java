package unnamed;

import java.util.Map;

/** The settings of a JSON encoder: encoders by type, the fallback encoder and whether nulls are left out. */
public final class JsonEncoderConfig {
    public final Map encoders;
    public final Map valueEncoders;
    public final Object defaultEncoder;
    public final boolean skipNulls;

    public JsonEncoderConfig(Map encoders, Map valueEncoders, Object defaultEncoder, boolean skipNulls) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.skipNulls = skipNulls;
    }
}
