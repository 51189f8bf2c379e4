package unnamed;

/**
 * The delivery notes' DAO under the name DeliveryNoteRepository and the delivery note query classes
 * hold it by; see {@link DeliveryNoteDaoImpl}. {@link AppDatabase#deliveryNotes()} gives it.
 */
public final class DatabaseProviderImpl extends DeliveryNoteDaoImpl {
    public DatabaseProviderImpl(AppDatabase database) {
        super(database);
    }
}
