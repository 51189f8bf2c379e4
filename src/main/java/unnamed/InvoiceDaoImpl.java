package unnamed;

/** The invoices' DAO over the app's database, the one {@link AppDatabase#invoiceDao()} gives. */
public final class InvoiceDaoImpl extends InvoiceDao {
    public InvoiceDaoImpl(AppDatabase db) {
        super(db);
    }
}
