package unnamed;

/** The invoices' DAO over the app's database; its converters are the ones its query classes read. */
public final class InvoiceDaoImpl extends ConverterSet implements InvoiceDao {
    public final AppDatabase db;

    public InvoiceDaoImpl(AppDatabase db) {
        this.db = db;
    }
}
