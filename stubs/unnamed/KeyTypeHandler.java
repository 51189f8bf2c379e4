/* Stand-in (not the real library): a library internal that shares MultiTypeHolder (Tink, protobuf, Crashlytics, Play services client, logging); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A key type: its URL, material type, key factory and the primitives it makes. */
abstract class KeyTypeHandler {
    final Map<Class<?>, Object> primitiveFactories = new HashMap<>();

    abstract KeyFormatFactory keyFactory();

    abstract String getKeyTypeUrl();

    abstract MaterialType getMaterialType();
}
