/*
 * Two jobs share one class: kinds 0 and 1 schedule a Runnable or a Callable on a delegating
 * executor after a delay, and kind 2 records a failed upload attempt for a batch of events. The
 * scheduling path wraps the payload together with the completer passed to schedule, so an instance
 * built by the first constructor must only be scheduled. The retry path raises attempt counts,
 * drops events that reach 16 attempts and then sets the transport's next call time. An instance
 * built by the second constructor must therefore only run execute2.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RetryEventsTask implements DelayedScheduler, GuardedSection {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * For scheduling this is the delay in the TimeUnit held in extra; for retries it is added to
     * the clock time to give the next call time.
     */
    public final long delay;

    public RetryEventsTask(DelegatingScheduledExecutor owner, Object payload, long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.delay = delay;
        this.extra = unit;
    }

    public RetryEventsTask(EventUploader owner, Iterable payload, TransportKey callback, long delay) {
        this.kind = 2;
        this.owner = owner;
        this.payload = payload;
        this.extra = callback;
        this.delay = delay;
    }

    @Override
    public ScheduledFuture schedule(FutureCompleter callback) {
        int kind = this.kind;
        Object extra = this.extra;
        long delay = this.delay;
        Object payload = this.payload;
        DelegatingScheduledExecutor owner = (DelegatingScheduledExecutor) this.owner;
        switch (kind) {
            case 0: {
                Runnable runnable = (Runnable) payload;
                TimeUnit unit = (TimeUnit) extra;
                // Kind 0 wraps a Runnable and every other kind wraps a Callable; both run on the
                // owner's inner scheduler with the given delay and unit.
                ScheduledRunnable dispatcher = new ScheduledRunnable(owner, runnable, callback, 1);
                return owner.scheduler.schedule(dispatcher, delay, unit);
            }
            default: {
                Callable callable = (Callable) payload;
                TimeUnit unit = (TimeUnit) extra;
                DispatchRunnable dispatcher = new DispatchRunnable(owner, callable, callback, 0);
                return owner.scheduler.schedule(dispatcher, delay, unit);
            }
        }
    }

    @Override
    public Object execute2() {
        EventUploader owner = (EventUploader) this.owner;
        Iterable payload = (Iterable) this.payload;
        TransportKey callback = (TransportKey) this.extra;

        EventStore store = (EventStore) owner.eventStore;
        store.getClass();
        // An empty batch skips the database work but still updates the next call time.
        if (payload.iterator().hasNext()) {
            String query = EventStore.toIdList(payload);
            String updateSql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(query);
            SQLiteDatabase db = store.getDatabase();
            // The update, count, record and delete steps run in one transaction; if any step
            // throws, endTransaction runs without setTransactionSuccessful and rolls them all
            // back.
            db.beginTransaction();
            try {
                SQLiteStatement statement = db.compileStatement(updateSql);
                statement.execute();
                // Dropped counts are read before the delete, because the rows are gone afterwards;
                // an event at 15 attempts reaches 16 in the update and is both counted and
                // deleted.
                Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        DropReason reason = DropReason.MAX_RETRIES_REACHED;
                        store.recordDropped(count, reason, transportName);
                    }
                } finally {
                    // The cursor is closed even when recording a drop fails.
                    cursor.close();
                }
                String deleteSql = "DELETE FROM events WHERE num_attempts >= 16";
                db.compileStatement(deleteSql).execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        TaxListConverter clock = (TaxListConverter) owner.clock;
        long nowMillis = clock.getTime();
        // For a clock reading of 1000000 and a delay of 30000, the next call time is 1030000.
        long wakeupTime = nowMillis + delay;
        NextCallTimeUpdate mutation = new NextCallTimeUpdate(wakeupTime, callback);
        store.inTransaction(mutation);
        return null;
    }
}
