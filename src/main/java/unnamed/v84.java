/*
 * A k91 subclass for the Play services phenotype service: it names the service interface
 * descriptor and the start action, reports 9410000 from d, and turns a binder into an s84.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class v84 extends k91 {
    @Override
    public final int d() {
        return 9410000;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        // A null binder gives null; a local object for the descriptor is used when it is already
        // an s84, otherwise the binder is wrapped in a new s84 with the same descriptor.
        IInterface iInterface;
        if (iBinder == null) {
            iInterface = null;
        } else {
            iInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
            if (iInterface instanceof s84) {
                iInterface = (s84) iInterface;
            } else {
                iInterface = new s84(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", 5);
            }
        }
        return iInterface;
    }

    @Override
    public final mz0[] q() {
        return z81.h;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public v84(Context context, Looper looper, int i, ra2 previewBinding, p91 connectionCallbacks, q91 connectionFailedListener, int i2) {
        super(context, looper, i, previewBinding, connectionCallbacks, connectionFailedListener, i2);
    }
}
