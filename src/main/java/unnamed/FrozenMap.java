/*
 * Map that Kotlin treats as read-only and that can also return a snapshot() object.
 */
package unnamed;

import java.util.Map;

public interface FrozenMap extends Map, kotlin.jvm.internal.markers.KMappedMarker {
    Object snapshot();
}
