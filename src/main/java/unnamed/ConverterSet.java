package unnamed;

/** The converter instances a DAO holds and hands its query classes (DAO implementations extend it). */
public class ConverterSet {
    public final InvoiceStatusConverter invoiceStatusConverter = new InvoiceStatusConverter();
}
