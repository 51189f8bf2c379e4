/*
 * Encodes a dj value by writing its a, b and c fields under the name, code and address keys; the
 * first two go through context method a and the address goes through g.
 */
package unnamed;

import java.io.IOException;

public final class BusinessInfoEncoder implements r22 {
    public static final BusinessInfoEncoder INSTANCE = new BusinessInfoEncoder();
    public static final nz0 nameKey = nz0.a("name");
    public static final nz0 codeKey = nz0.a("code");
    public static final nz0 addressKey = nz0.a("address");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        o70 signalBase = (o70) obj;
        s22 objectEncoderContext = (s22) obj2;
        objectEncoderContext.a(nameKey, ((dj) signalBase).a);
        objectEncoderContext.a(codeKey, ((dj) signalBase).b);
        objectEncoderContext.g(addressKey, ((dj) signalBase).c);
    }
}
