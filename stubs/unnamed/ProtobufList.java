/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

import java.util.List;

/**
 * A message's repeated field: a list that is copied before its first change. (Its first name,
 * MutableList, hid Kotlin's own MutableList from the Kotlin code of package unnamed.)
 */
interface ProtobufList extends List {
    ProtobufList copyWithCapacity(int capacity);
}
