/*
 * Writes a SessionReport's four fields to the encoder output, each under a FieldName descriptor.
 * Descriptors are built once in the static block. Each one carries a ProtoFieldImpl numbered 1 to
 * 4 in field order: window, logSourceMetrics, globalMetrics, appNamespace.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class SessionReportEncoder implements FieldEncoder {

    /**
     * Stateless single instance shared by all callers.
     */
    public static final SessionReportEncoder INSTANCE = new SessionReportEncoder();
    public static final FieldName WINDOW_DESCRIPTOR;
    public static final FieldName LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final FieldName GLOBAL_METRICS_DESCRIPTOR;
    public static final FieldName APP_NAMESPACE_DESCRIPTOR;

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        SessionReport sessionReport = (SessionReport) obj;
        EncoderOutput output = (EncoderOutput) objectEncoderContext;
        // Fields are added in the same order as their numbers, 1 through 4.
        output.add(WINDOW_DESCRIPTOR, sessionReport.window);
        output.add(LOG_SOURCE_METRICS_DESCRIPTOR, sessionReport.logSourceMetrics);
        output.add(GLOBAL_METRICS_DESCRIPTOR, sessionReport.globalMetrics);
        output.add(APP_NAMESPACE_DESCRIPTOR, sessionReport.appNamespace);
    }

    static {

        // Each descriptor maps ProtoField.class to its numbered ProtoFieldImpl. The map is copied
        // and wrapped unmodifiable, so a descriptor's annotations cannot change after this block.
        ProtoFieldImpl protoField1 = new ProtoFieldImpl(1);
        HashMap hashMap = new HashMap();
        hashMap.put(ProtoField.class, protoField1);

        WINDOW_DESCRIPTOR = new FieldName("window", Collections.unmodifiableMap(new HashMap(hashMap)));
        // Number 2 belongs to logSourceMetrics; later blocks give 3 to globalMetrics and 4 to
        // appNamespace.
        ProtoFieldImpl protoField2 = new ProtoFieldImpl(2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(ProtoField.class, protoField2);

        LOG_SOURCE_METRICS_DESCRIPTOR = new FieldName("logSourceMetrics", Collections.unmodifiableMap(new HashMap(hashMap2)));
        ProtoFieldImpl protoField3 = new ProtoFieldImpl(3);
        HashMap hashMap3 = new HashMap();
        hashMap3.put(ProtoField.class, protoField3);

        GLOBAL_METRICS_DESCRIPTOR = new FieldName("globalMetrics", Collections.unmodifiableMap(new HashMap(hashMap3)));
        ProtoFieldImpl protoField4 = new ProtoFieldImpl(4);
        HashMap hashMap4 = new HashMap();
        hashMap4.put(ProtoField.class, protoField4);

        APP_NAMESPACE_DESCRIPTOR = new FieldName("appNamespace", Collections.unmodifiableMap(new HashMap(hashMap4)));
    }
}
