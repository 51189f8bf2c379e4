/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.HashMap;

/** Entries collected before they are frozen into an unmodifiable map. */
final class EntryMapBuilder {
    final HashMap<Object, Object> entries = new HashMap<>();
}
