package unnamed;

/**
 * The converter instances a DAO holds and hands its query classes (the DAOs extend it), under the
 * field names the query classes read them by. The conversions themselves are static
 * ({@link Converters}).
 */
public class ConverterSet {
    public final InvoiceStatusConverter invoiceStatusConverter = new InvoiceStatusConverter();
    public final EstimateStatusConverter estimateStatusConverter = new EstimateStatusConverter();
    public final DeliveryStatusConverter deliveryStatusConverter = new DeliveryStatusConverter();
    public final TemplateConverter templateConverter = new TemplateConverter();
    public final ItemConverter itemConverter = new ItemConverter();
    public final RecordConverter recordConverter = new RecordConverter();
    public final ItemListConverter itemListConverter = new ItemListConverter();
    public final NoteListConverter noteListConverter = new NoteListConverter();
    public final DeliveryStatusConverter statusConverter = deliveryStatusConverter;
    public final EstimateStatusConverter registry = estimateStatusConverter;
    public final ItemListConverter multiFacade = itemListConverter;
    public final ItemListConverter converters = itemListConverter;
}
