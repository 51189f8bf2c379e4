package unnamed;

/**
 * The invoices' DAO. Its queries are query classes (InvoiceQuery, DocumentQuery...) that the
 * repositories hand to the runner with {@link #db}; see {@link InvoiceDaoImpl}.
 */
public abstract class InvoiceDao extends ConverterSet {
    public final AppDatabase db;

    protected InvoiceDao(AppDatabase db) {
        this.db = db;
    }
}
