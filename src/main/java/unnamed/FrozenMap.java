package unnamed;

import java.util.Map;

public interface FrozenMap extends Map, ImmutableCollectionMarker {
    /**
     * Returns Object, so callers must cast the snapshot.
     */
    Object snapshot();
}
