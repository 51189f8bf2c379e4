/*
 * Stores the database it is given and creates its own DeliveryNoteInsertionAdapter, which it
 * exposes through the TypeUtils-typed adapter field.
 */
package unnamed;

public final class DeliveryNoteHolder {

    public final AppDatabase database;

    public final TypeUtils adapter;

    public DeliveryNoteHolder(AppDatabase database) {
        this.database = database;
        adapter = new DeliveryNoteInsertionAdapter();
    }

}
