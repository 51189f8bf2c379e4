package unnamed;

/**
 * The invoices' DAO. Its queries are query classes (InvoiceQuery, InvoiceListQuery...) that the
 * repositories hand to the runner with the implementation's {@link InvoiceDaoImpl#db}.
 */
public interface InvoiceDao {
}
