/*
 * One callback object plays two roles, chosen by the type given at construction. Type 0 handles a
 * DataStore CorruptionException by logging it and returning a new DatabaseWriter(true). Any other
 * value maps a Context to a one-element list holding a PreferencesMigration. Both branches read
 * fileName from the same DataStoreHolder.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.util.LinkedHashSet;

public final class DataStoreInitializer implements Function1<Object, Object> {
    public final int type;
    public final DataStoreHolder owner;

    public DataStoreInitializer(DataStoreHolder dataStoreHolder, int i) {
        this.type = i;
        this.owner = dataStoreHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        DataStoreHolder dataStoreHolder = this.owner;
        switch (i) {
            case 0:
                // The cast and the getClass() call reject anything but a non-null
                // CorruptionException before logging.
                CorruptionException e = (CorruptionException) obj;
                e.getClass();
                // The warning names the store's file and the current process id, so the log shows
                // which store and which process met the corruption.
                Log.w(Reflection.getOrCreateKotlinClass(DataStoreHolder.class).c(), "CorruptionException in " + dataStoreHolder.fileName + " DataStore running in process " + Process.myPid(), e);
                return new DatabaseWriter(true);
            default:
                Context context = (Context) obj;
                context.getClass();
                String str = dataStoreHolder.fileName;
                LinkedHashSet linkedHashSet = MigrationKeys.KEYS;
                linkedHashSet.getClass();
                // KEYS is null-checked by getClass() before the run condition wraps it. The
                // migration itself is given the separate ALL_KEYS set.
                MigrationCondition shouldRunMigration = new MigrationCondition(linkedHashSet, null);
                MigrationFunction migrate = new MigrationFunction(3, null);
                LinkedHashSet linkedHashSet2 = MigrationDefaults.ALL_KEYS;
                return ListFactory.of(new PreferencesMigration(context, str, linkedHashSet2, shouldRunMigration, migrate));
        }
    }
}
