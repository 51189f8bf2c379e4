package unnamed;

/**
 * The invoices' DAO. Its queries are query classes (InvoiceQuery, DocumentQuery...) that the
 * repositories hand to the runner with {@link #db}; see {@link InvoiceDaoImpl}.
 */
public abstract class InvoiceDao extends ConverterHolder {
    protected InvoiceDao(AppDatabase db) {
        super(db);
    }
}
