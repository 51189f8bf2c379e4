/*
 * Stand-in (not the real libraries): the library internals that R8 merged into the app's
 * multi-purpose class MeasurementFlags2: the analytics measurement flag registry (play-services
 * measurement, not served) and protobuf-lite's copy-on-write message lists. There is no flag
 * server here: every flag answers the default the caller names. The app itself never builds
 * those roles.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A flag: its value, here always its default. */
final class FlagValue {
    final Object value;

    FlagValue(Object value) {
        this.value = value;
    }

    Object get() {
        return value;
    }
}

/** The flag registry; with no server, each flag is its default. */
final class FlagDefinitions {
    static final FlagDefinitions registry = new FlagDefinitions();

    FlagValue stringFlag(String name, int id, String defaultValue) {
        return new FlagValue(defaultValue);
    }

    FlagValue longFlag(int id, String name, long defaultValue) {
        return new FlagValue(defaultValue);
    }
}

/** The snapshot of flags read before a lookup; nothing to refresh here. */
final class FlagSnapshot {
    static final FlagSnapshot instance = new FlagSnapshot();

    Object get() {
        return this;
    }
}

final class MeasurementDefaults {
    static final List items = Collections.emptyList();
}

final class FlagTableHolder {
    final Object value;

    FlagTableHolder(Object value) {
        this.value = value;
    }
}

final class PrimaryToggles {
    static final FlagValue toggle = new FlagValue(Boolean.FALSE);
}

final class PrimaryToggleSource {
    static final PrimaryToggleSource instance = new PrimaryToggleSource();
    final FlagTableHolder holder = new FlagTableHolder(new PrimaryToggles());
}

final class SecondaryToggles {
    static final FlagValue toggle = new FlagValue(Boolean.FALSE);
}

final class SecondaryToggleSource {
    static final SecondaryToggleSource instance = new SecondaryToggleSource();
    final FlagTableHolder holder = new FlagTableHolder(new SecondaryToggles());
}

final class ListSettings {
    static final FlagValue setting = new FlagValue("");
}

final class ListSettingSource {
    static final ListSettingSource instance = new ListSettingSource();
    final FlagTableHolder holder = new FlagTableHolder(new ListSettings());
}

/** A message's repeated field: a list that is copied before its first change. */
interface MutableList extends List {
    MutableList copyWithCapacity(int capacity);
}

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

/** Reads and writes an object's field by its offset (sun.misc.Unsafe, as protobuf-lite does). */
final class MemoryAccess {
    private static final sun.misc.Unsafe UNSAFE;

    static {
        try {
            UNSAFE = UnsafeAccess.getUnsafe();
        } catch (IllegalAccessException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static Object getField(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    static void putField(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
