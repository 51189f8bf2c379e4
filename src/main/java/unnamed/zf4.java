/*
 * Wraps a remote IBinder, handing it, its descriptor and protocol version to ni3.
 */
package unnamed;

import android.os.IBinder;

public final class zf4 extends ni3 implements qc1 {

    public zf4(final IBinder remote, final String descriptor, int protocolVersion) {
        super(remote, descriptor, protocolVersion);
    }

}
