package unnamed;

/**
 * A DAO as the query classes hold it: the converters they read and the database the repositories
 * run them on. {@link InvoiceDao} is the one under this name.
 */
public abstract class ConverterHolder extends ConverterSet {
    public final AppDatabase db;

    protected ConverterHolder(AppDatabase db) {
        this.db = db;
    }
}
