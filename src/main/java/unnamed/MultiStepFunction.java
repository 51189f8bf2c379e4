/*
 * Mapper whose apply does one of three jobs chosen by kind, with arg giving the context each job
 * needs. Kind 0 logs a failed flag commit for the FlagStoreUpdate in arg. Kind 1 returns a
 * FlagsProto whose entry at the path in arg has its value set to the empty string, with the empty
 * string present in its values list. Any other kind writes a FlagSnapshot's primary and secondary
 * parts through the FlagConfigStore in arg. Only kind 1 returns a value; the other kinds return
 * null.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;

public final class MultiStepFunction implements Mapper {

    public final int kind;
    public final Object arg;

    public MultiStepFunction(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                FlagStoreUpdate update = (FlagStoreUpdate) arg;
                // Here the input is the failure itself, logged at warn level together with the
                // update's name.
                Throwable th = (Throwable) input;
                Log.w("FlagStore", "Failed to commit to updated flags for ".concat(String.valueOf(update.name)), th);
                return null;
            }
            case 1: {
                FlagsProto flags = (FlagsProto) input;
                Object flagDefaults = FlagDefaults.holder;
                String flagPath = (String) arg;
                // Starts from the existing entry for flagPath, or from the FlagValue default
                // instance when the map has none.
                MessageBuilder entryBuilder =
                        (EntryBuilder) flags.getEntryBuilder(flagPath, FlagValue.getDefaultInstance()).toBuilder();
                // Adds the empty string only when it is absent, so applying this twice does not
                // put it in the list twice.
                if (!Collections.unmodifiableList(((FlagValue) entryBuilder.message).getValuesList())
                        .contains("")) {
                    // ensureMutable is called before each direct change to a builder's message.
                    entryBuilder.ensureMutable();
                    ((FlagValue) entryBuilder.message).addValues("");
                }
                MessageBuilder messageBuilder = (FlagsBuilder) flags.toBuilder();
                entryBuilder.ensureMutable();
                ((FlagValue) entryBuilder.message).setValue("");
                FlagValue flagValue = (FlagValue) entryBuilder.buildPartial();
                messageBuilder.ensureMutable();
                ((FlagsProto) messageBuilder.message).getFlagsMap().put(flagPath, flagValue);
                return (FlagsProto) messageBuilder.buildPartial();
            }
            default: {
                FlagConfigStore store = (FlagConfigStore) arg;
                FlagSnapshot snapshot = (FlagSnapshot) input;
                FlagMarker marker = new FlagMarker();
                // Disk writes are permitted on this thread during the updates, and the finally
                // block restores the previous policy even when an update fails.
                StrictMode.ThreadPolicy threadPolicyOldPolicy = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicyOldPolicy).permitDiskWrites().build());
                try {
                    // Primary and secondary are written one after the other under separate locks,
                    // so neither lock is held while the other part is written. Both tasks share
                    // the same marker.
                    synchronized (FlagConfigStore.PRIMARY_LOCK) {
                        FlagProvider flagProvider = (FlagProvider) store.providerHolder.get();
                        Uri uri = store.primaryUri;
                        PrimaryFlags primaryFlags = snapshot.getPrimary();
                        DelegatingTask delegatingTask = new DelegatingTask(primaryFlags);
                        delegatingTask.second = new FlagMarker[]{marker};
                        flagProvider.update(uri, delegatingTask);
                        // The cached primary flags change only after the provider update returns
                        // without throwing.
                        store.primaryFlags = snapshot.getPrimary();
                    }
                    synchronized (FlagConfigStore.SECONDARY_LOCK) {
                        FlagProvider flagProvider = (FlagProvider) store.providerHolder.get();
                        Uri uri = store.secondaryUri;
                        ProtoSettings protoSettings = snapshot.getSecondary();
                        DelegatingTask delegatingTask = new DelegatingTask(protoSettings);
                        delegatingTask.second = new FlagMarker[]{marker};
                        flagProvider.update(uri, delegatingTask);
                        snapshot.getSecondary();
                    }
                } catch (IOException e) {
                    // An IOException from either update surfaces as an unchecked RuntimeException.
                    // If it comes from the secondary write, the primary write has already
                    // happened.
                    throw new RuntimeException(e);
                } finally {
                    StrictMode.setThreadPolicy(threadPolicyOldPolicy);
                }
                return null;
            }
        }
    }
}
