/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

import java.util.Collections;
import java.util.List;

final class MeasurementDefaults {
    static final List items = Collections.emptyList();
}
