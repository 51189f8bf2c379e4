package unnamed;

/**
 * The delivery notes' DAO, the one {@link AppDatabase#deliveryNotes()} gives: its queries are query
 * classes (DeliveryNoteQuery, DeliveryNoteLoader...) the repositories hand to the runner with
 * {@link #database}.
 */
public final class DatabaseProviderImpl extends ConverterSet implements DatabaseProvider {
    public final AppDatabase database;

    public DatabaseProviderImpl(AppDatabase database) {
        this.database = database;
    }
}
