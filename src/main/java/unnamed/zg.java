/*
 * Encodes an ej value into an s22 context as three fields keyed name, importance and frames.
 */
package unnamed;

import java.io.IOException;

public final class zg implements r22 {
  public static final zg a = new zg();
  public static final nz0 b = nz0.a("name");
  public static final nz0 c = nz0.a("importance");
  public static final nz0 d = nz0.a("frames");

  @Override
  public final void a(Object value, Object context) throws IOException {
    s22 ctx = (s22) context;
    ej thread = (ej) value;
    ctx.a(b, thread.a);
    // Importance is written through ctx.e, while the other two fields use ctx.a.
    ctx.e(c, thread.b);
    ctx.a(d, thread.c);
  }
}
