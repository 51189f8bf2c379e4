/* Stand-in (not the real library): an analytics measurement flag or protobuf-lite list type that shares MeasurementFlags2; every flag answers its caller's default. See README, "Stand-ins". */
package unnamed;

import java.util.ArrayList;

/** A repeated field's list; mutable until the message is built. */
class BaseMessageList extends ArrayList implements ProtobufList {
    boolean mutable = true;

    BaseMessageList(int capacity) {
        super(capacity);
    }

    @Override
    public ProtobufList copyWithCapacity(int capacity) {
        BaseMessageList copy = new BaseMessageList(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }
}
