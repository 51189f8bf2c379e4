/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

import java.util.List;

/**
 * A message's repeated field: a list that is copied before its first change. It stands in a
 * file named after no type on purpose: Kotlin reads a Java file only when it looks up a type named
 * like the file, and this name must not hide Kotlin's own MutableList from package unnamed.
 */
interface MutableList extends List {
    MutableList copyWithCapacity(int capacity);
}
