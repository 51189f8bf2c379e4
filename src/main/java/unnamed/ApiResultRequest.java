/*
 * Pending result for one call to a remote service over a binder. requestType is fixed at
 * construction and selects which of two transactions doExecute sends. Both transactions carry an
 * interface token, a callback binder built around this object and an optional payload.
 * setFailedResult delivers a non-success status as the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

@SuppressWarnings({"MagicConstant", "unchecked"})
public final class ApiResultRequest extends BasePendingResult {
    // Only 0 is special: it selects transaction 0x66 and callback tag 0, while every other value,
    // negatives included, selects 0x67 and tag 1.
    public final int requestType;

    public ApiResultRequest(ApiClient client, int flag) {
        // checkClient runs as the argument to super, so a null client is rejected before the
        // superclass constructor ever sees it.
        super(checkClient(client));
        this.requestType = flag;
        Checks.checkNotNullWithMessage(ApiSpec.api, "Api must not be null");
    }

    private static ApiClient checkClient(ApiClient client) {
        Checks.checkNotNullWithMessage(client, "GoogleApiClient must not be null");
        return client;
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        int type = this.requestType;
        return status;
    }

    public final void doExecute(ServiceConnection connection) throws RemoteException {
        switch(this.requestType) {
            case 0: {
                ApiRequestParams request = (ApiRequestParams)connection;
                RemoteProxy proxy = (ServiceProxy)request.getService();
                // The second argument tags the callback with the branch taken: 0 here and 1 in the
                // default branch.
                ResultCallbackStub callback = new ResultCallbackStub(this, 0);
                Parcelable payload = request.payload;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                parcel.writeStrongBinder(callback);
                // Presence marker for the payload: 0 with nothing after it, or 1 followed by the
                // payload's own parcel form. The receiving side must read this int before deciding
                // whether to unparcel anything.
                if(payload == null) {
                    parcel.writeInt(0);
                }
                else {
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                }
                proxy.transact(parcel, 0x66);
                return;
            }
            default: {
                ApiRequestParams request = (ApiRequestParams)connection;
                RemoteProxy proxy = (ServiceProxy)request.getService();
                ResultCallbackStub callback = new ResultCallbackStub(this, 1);
                Parcelable payload = request.payload;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                parcel.writeStrongBinder(callback);
                if(payload == null) {
                    parcel.writeInt(0);
                }
                else {
                    parcel.writeInt(1);
                    payload.writeToParcel(parcel, 0);
                }
                proxy.transact(parcel, 0x67);
            }
        }
    }

    public final void setFailedResult(Status status) {
        // A success status is rejected by the argument check. Otherwise createFailedResult turns
        // the status into the result, which here is the Status object itself.
        Checks.checkArgumentWithMessage("Failed result must not be success", !status.w());
        this.setResult(this.createFailedResult(status));
    }
}
