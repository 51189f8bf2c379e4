/*
 * The constructor adapts the options and callbacks to the base constructor and then keeps the
 * option scopes. getScopes depends on the connection state, while getRequiredScopes always returns
 * the stored set.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/** Client base that carries the scopes taken from its options. */
public abstract class GmsClient extends GmsClientBase implements GmsConnectionClient {

    /**
     * The scopes requested by the client.
     */
    public final Set scopes;

    public GmsClient(
            Context context,
            Looper looper,
            int clientRequestCode,
            ClientOptions gmsBaseOptions,
            ConnectionCallbacks clientCallbacks,
            ConnectionFailedListener clientFailedListener,
            int i) {
        // Both listeners are null-checked before they are wrapped, so a null fails at
        // construction, and the account name comes from the options.
        super(
                context,
                looper,
                SettingsProvider.forContext(context),
                ClientDefaults.DEFAULT,
                clientRequestCode,
                new WrapperCallback((ConnectionCallbacks) CommonUtils.checkNotNull(clientCallbacks)),
                new TypedDelegate(17,
                        (ConnectionFailedListener) CommonUtils.checkNotNull(clientFailedListener)),
                (String) gmsBaseOptions.accountName);

        Set scopes = (Set) gmsBaseOptions.scopes;

        // Each option scope is checked against the stored set; a failed check logs the message and
        // throw null stops construction.
        for (Scope scope : (Set<Scope>) scopes) {
            if (!scopes.contains(scope)) {
                ErrorLog.log("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }

        this.scopes = scopes;
    }

    /**
     * Returns the requested scopes while {@link #isConnecting()} holds, otherwise an empty set.
     */
    @Override
    public final Set getScopes() {
        if (this.isConnecting()) {
            return this.scopes;
        } else {
            return Collections.EMPTY_SET;
        }
    }

    @Override
    public final Account getAccount() {
        // No account is ever supplied by this client.
        return null;
    }

    @Override
    public final Set getRequiredScopes() {
        // Unlike getScopes, this ignores the connection state.
        return this.scopes;
    }
}
