/*
 * Static setup checks an empty map and builds two unmodifiable copies, reporting through Logger2
 * when either copy is null. Each instance starts with its own empty HashSet of sampled spans.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class SampledSpanRegistry {
    public final HashSet sampledSpans;

    static {
        Map emptyMap = Collections.EMPTY_MAP;
        io.opencensus.internal.Utils.checkNotNull(emptyMap, "numbersOfLatencySampledSpans");
        Map unmodifiableMap = Collections.unmodifiableMap(new HashMap(emptyMap));
        Map unmodifiableMap2 = Collections.unmodifiableMap(new HashMap(emptyMap));
        if (unmodifiableMap != null) {
            if (unmodifiableMap2 == null) {
                Logger2.report("Null numbersOfErrorSampledSpans");
            }
        } else {
            Logger2.report("Null numbersOfLatencySampledSpans");
        }
    }

    public SampledSpanRegistry() {
        this.sampledSpans = new HashSet();
    }
}
