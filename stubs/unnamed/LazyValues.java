/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

final class LazyValues {
    static Object create(int flags, Object initializer) {
        @SuppressWarnings("unchecked")
        Function0<Object> producer = initializer instanceof Function0
                ? (Function0<Object>) initializer
                : () -> ((ValueSupplier) initializer).get();
        return LazyKt.lazy(producer);
    }
}
