/*
 * Abstract raw Collection base also marked as a Kotlin mapped collection type.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractCollectionBase implements Collection, kotlin.jvm.internal.markers.KMappedMarker {
}
