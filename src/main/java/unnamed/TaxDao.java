package unnamed;

/**
 * The DAO of the taxes (taxes): its queries are query classes (BusinessDataQuery...) the repositories hand to the
 * runner with {@link #db}; its converters are the ones those classes read.
 */
public final class TaxDao extends ConverterHolder {
    public final BigDecimalConverter converter = new BigDecimalConverter();

    public TaxDao(AppDatabase db) {
        super(db);
    }
}
