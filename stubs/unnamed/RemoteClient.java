/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import java.util.Collections;
import java.util.Set;

// A Play services client that reports its service binding
abstract class RemoteClient {
    BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener;

    abstract void getRemoteService(Object accountAccessor, Set<Scope> scopes);

    Set<Scope> getScopes() {
        return Collections.emptySet();
    }
}
