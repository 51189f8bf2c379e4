/*
 * Runs keyed record operations against a Dispatcher. Each method wraps its arguments in an
 * operation object tagged with an integer code and hands it to CursorUtil.query. Writes pass
 * false, true as the two flags and return nothing. Reads pass true, false and cast the returned
 * object to Record, SyncEvent or List.
 */
package unnamed;

import java.util.List;

public final class RecordStore {
    public final Dispatcher database;
    public final DeliveryNoteDao cache = new DeliveryNoteDao(18);

    public RecordStore(Dispatcher database) {
        this.database = database;
    }

    /**
     * removeRecord and deleteById both build an IdOp but use different constructors, and only this
     * one passes the extra code 1.
     */
    public final void removeRecord(int cacheId, String key) {
        IdOp allDatabaseOpSetKeySyncEventJava = new IdOp(key,cacheId,1);
        CursorUtil.query(database, false, true, allDatabaseOpSetKeySyncEventJava);
    }
    public final void deleteById(int cacheId, String key) {
        IdOp allDatabaseOpSetKeySyncEventJava = new IdOp(cacheId,key);
        CursorUtil.query(database, false, true, allDatabaseOpSetKeySyncEventJava);
    }

    public final void delete(String key) {
        TaxFormatter allDatabaseOpKeyJava = new TaxFormatter(key,27);
        CursorUtil.query(database, false, true, allDatabaseOpKeyJava);
    }
    public final void insertLong(String key, long value) {
        RecordOp allDatabaseOpSetKeyJava = new RecordOp(7,key,value
        );
        CursorUtil.query(  database, false, true, allDatabaseOpSetKeyJava);
    }

    /**
     * The query result is cast to Number and converted to int, so a result that is not a Number
     * throws ClassCastException. The int is not returned to the caller.
     */
    public final void updateLongValue(String key, long value) {
        RecordOp allDatabaseOpSetKeyJava = new RecordOp(6,key,value
        );
        ((Number) CursorUtil.query(database, false, true, allDatabaseOpSetKeyJava)).intValue();
    }
    public final void updateRecord(Record data, String key) {
        RecordUpdate allDatabaseOpSetKeyJava= new RecordUpdate(29,data,key);
        ((Number) CursorUtil.query(  database, false, true, allDatabaseOpSetKeyJava  )).intValue();
    }

    /**
     * A query result of the wrong type throws ClassCastException at the cast, while null passes
     * through unchanged.
     */
    public final Record getRecord(String key) {
        TaxFormatter allDatabaseOpKeyJava = new TaxFormatter(key,20);
        return  (Record)CursorUtil.query(database, true, false, allDatabaseOpKeyJava);
    }

    public final SyncEvent getEntry(String key) {
        TaxFormatter allDatabaseOpKeyJava = new TaxFormatter(key,19);
        return (SyncEvent)CursorUtil.query(database, true, false, allDatabaseOpKeyJava);
    }

    public final List listByKey(String key) {
        TaxFormatter allDatabaseOpKeyJava = new TaxFormatter(key,28);
        return (List) CursorUtil.query(database, true, false, allDatabaseOpKeyJava);
    }
}
