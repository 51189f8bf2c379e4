package unnamed;

/**
 * The DAO of the recent estimate of each business (recent_estimate): its queries are query classes (BusinessDataQuery...) the repositories hand to the
 * runner with {@link #db}; its converters are the ones those classes read.
 */
public final class EstimateConverters extends ConverterHolder {
    public final ItemListConverter converter = itemListConverter;

    public EstimateConverters(AppDatabase db) {
        super(db);
    }
}
