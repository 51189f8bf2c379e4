/*
 * On a restart signal, holding b's lock, clears each request in a.p that is neither j() nor h().
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class zg2 implements o30 {
  public final ah2 b;
  public final ct2 a;

  public zg2(ah2 b, ct2 a) {
    this.b = b;
    this.a = a;
  }

  @Override public final void a(boolean shouldRestart) {
    if (shouldRestart) {
      synchronized (b) {
        for (tg2 request : (ArrayList<tg2>) t93.e((Set) a.p)) {
          if (!request.j() && !request.h()) {
            request.clear();
            // While a.o is set, cleared requests are added to a.q instead of having i() called.
            if (a.o) {
              ((HashSet) a.q).add(request);
            } else {
              request.i();
            }
          }
        }
      }
    }
  }

}
