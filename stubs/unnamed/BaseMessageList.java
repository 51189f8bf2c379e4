/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A repeated field's list; mutable until the message is built. */
class BaseMessageList extends ArrayList implements MutableList {
    boolean mutable = true;

    BaseMessageList(int capacity) {
        super(capacity);
    }

    @Override
    public MutableList copyWithCapacity(int capacity) {
        BaseMessageList copy = new BaseMessageList(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }
}

/**
 * A message's repeated field: a list that is copied before its first change. It stays a second
 * type of this file on purpose: Kotlin finds Java types by file name only, and this name must not
 * hide Kotlin's own MutableList from the Kotlin code of package unnamed.
 */
interface MutableList extends List {
    MutableList copyWithCapacity(int capacity);
}
