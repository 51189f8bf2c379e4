package unnamed;

import android.os.IBinder;

/** Stand-in, for TypedDelegate's library cases, of the phenotype service proxy. */
public class s84 extends ni3 {
    public s84(IBinder remote, String descriptor, int protocolVersion) {
        super(remote, descriptor, protocolVersion);
    }
}
