/* Stand-in (not the real library): a library internal that shares SwitchableDelegate or CrashlyticsFileStore (Tink, Firebase, AndroidX internals); the app never builds that role. See README, "Stand-ins". */
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

final class ServiceComponents {
    final Object[] parts;

    ServiceComponents(Context context, ConfigSource config, ServiceHandle service, FieldSizeInfo sizeInfo, Executor executor,
            ServiceHandle secondService, Object firstConverter, Object secondConverter, ServiceHandle thirdService) {
        this.parts = new Object[] {context, config, service, sizeInfo, executor, secondService, firstConverter,
                secondConverter, thirdService};
    }
}
