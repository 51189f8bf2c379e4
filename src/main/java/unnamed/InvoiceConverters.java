package unnamed;

/**
 * The DAO of the recent invoice of each business (recent_invoice): its queries are query classes (BusinessDataQuery...) the repositories hand to the
 * runner with {@link #db}; its converters are the ones those classes read.
 */
public final class InvoiceConverters extends ConverterHolder {
    public final TemplateConverter converter = templateConverter;

    public InvoiceConverters(AppDatabase db) {
        super(db);
    }
}
