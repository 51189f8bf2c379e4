package unnamed;

/**
 * The converter instances a DAO holds and hands its query classes (the DAOs extend it). The
 * conversions themselves are static ({@link Converters}).
 */
public class ConverterSet {
    public final InvoiceStatusConverter invoiceStatusConverter = new InvoiceStatusConverter();
    public final EstimateStatusConverter estimateStatusConverter = new EstimateStatusConverter();
    public final DeliveryStatusConverter deliveryStatusConverter = new DeliveryStatusConverter();
    public final TemplateConverter templateConverter = new TemplateConverter();
    public final ItemConverter itemConverter = new ItemConverter();
    public final RecordConverter recordConverter = new RecordConverter();
}
