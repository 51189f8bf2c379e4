/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.security.Provider;

/** Tink's cipher/engine factory for one algorithm family. */
interface EngineSource {
    Object getInstance(String algorithm, Provider provider);
}
