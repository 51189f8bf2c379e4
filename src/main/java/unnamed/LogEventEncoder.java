/*
 * Encodes one event by writing six of its fields, in a fixed order, into the s22 context under the
 * keys timestamp, type, app, device, log and rollouts. The shared INSTANCE and the six keys are
 * created once, when the class loads.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements r22 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    public static final nz0 timestampKey = nz0.a("timestamp");

    public static final nz0 typeKey = nz0.a("type");

    public static final nz0 appKey = nz0.a("app");

    public static final nz0 deviceKey = nz0.a("device");

    public static final nz0 logKey = nz0.a("log");

    public static final nz0 rolloutsKey = nz0.a("rollouts");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        z70 event = (z70) obj;
        s22 objectEncoderContext = (s22) obj2;
        // The cast to yi happens before the first write, so an event of another class fails before
        // anything is written.
        yi eventData = (yi) event;
        long j = eventData.a;
        objectEncoderContext.g(timestampKey, j);
        yi eventData2 = (yi) event;
        String str = eventData2.b;
        objectEncoderContext.a(typeKey, str);
        objectEncoderContext.a(appKey, eventData2.c);
        objectEncoderContext.a(deviceKey, eventData2.d);
        objectEncoderContext.a(logKey, eventData2.e);
        objectEncoderContext.a(rolloutsKey, eventData2.f);
    }
}
