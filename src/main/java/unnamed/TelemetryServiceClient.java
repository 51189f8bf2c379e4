/*
 * Supplies the settings a binder-service client base needs to reach the client telemetry service:
 * its interface descriptor, the start action, the feature list and a connection Bundle. The
 * configuration given at construction is kept only to build that Bundle, which carries the api
 * name when one is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryServiceClient extends k91 {
    public TelemetryServiceClient(Context context, Looper looper, ConnectionSettings settings, ClientConfig clientConfig, ConnectionListener connectionCallbacks, ConnectionListener failedListener) {
        super(context, looper, 270, settings, connectionCallbacks, failedListener, 0);
        this.clientOptions = clientConfig;
    }

    public final ClientConfig clientOptions;

    @Override
    public final int d() {
        return 203400000;
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        // A null binder yields no interface rather than a wrapper around nothing.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface finds the service object when it lives in this process. A
        // BinderWrapper found that way is reused; otherwise a new one is built around the remote
        // binder with the same descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return queryLocalInterface instanceof BinderWrapper ? (BinderWrapper) queryLocalInterface : new BinderWrapper(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
    }

    @Override
    public final ApiFeature[] q() {
        return CommonUtils.CLIENT_TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle r() {
        String str;
        ClientConfig clientConfig = this.clientOptions;
        // getClass() null-checks the stored configuration, so a client built with a null config
        // throws here when the bundle is requested.
        clientConfig.getClass();
        Bundle bundle = new Bundle();
        str = clientConfig.apiName;
        // The api key is left out entirely when apiName is null, so the bundle can be empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }
}
